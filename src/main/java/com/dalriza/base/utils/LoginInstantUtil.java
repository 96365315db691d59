/*
 * Reads the login flag from MMKV and opens the login route through ARouter.
 */
package com.dalriza.base.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.storage.MmkvHelper;

public class LoginInstantUtil {

    private static LoginInstantUtil mInstance;

    public static LoginInstantUtil getInstant(){
        if (mInstance == null){
            mInstance = new LoginInstantUtil();
        }
        return mInstance;
    }

    public boolean isLogin(){

        // A missing key reads as false.
        return MmkvHelper.getInstance().getMmkv().decodeBool("isLogin",false);

    }

    public void skipToLogin(){
        ARouter.getInstance().build("/login/Login").navigation();
    }
}
