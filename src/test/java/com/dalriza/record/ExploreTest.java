package com.dalriza.record;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExploreTest extends RecordTest {
    @Test
    public void explore() {
        login(PHONE);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment f = (Fragment) ARouter.getInstance().build("/recode/Recode").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor("list", () -> texts(host.getWindow().getDecorView()).toString().contains("张秀兰"));
        System.out.println(screen(host));
    }
}
