// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): the headless fragment that asks the system for
// permissions and reports whether all of them were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {

    private final Map<Integer, Consumer<Boolean>> pending = new HashMap<>();
    /**
     * Each request takes its own code, counting up from 42, so requests that overlap are told
     * apart. RxPermissions' own fragment always uses 42 and tracks each permission separately.
     */
    private int nextRequestCode = 42;

    void request(String[] permissions, Consumer<Boolean> result) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, result);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Consumer<Boolean> result = pending.remove(requestCode);
        if (result == null) {
            return;
        }
        boolean granted = grantResults.length == permissions.length;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        try {
            result.accept(granted);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
