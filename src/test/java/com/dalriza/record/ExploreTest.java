package com.dalriza.record;

import android.app.Activity;

import org.junit.Test;

public class ExploreTest extends RecordTest {
    @Test
    public void explore() {
        login(PHONE);
        Activity a = startApp();
        waitFor("list", () -> false);
    }
}
