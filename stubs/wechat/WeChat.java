// Stand-in for WeChat as a sign-in service: the WeChat app that answers an app's SendAuth request, and the open
// platform that tells the app's server which WeChat user a code names. A user agreeing to sign in is
// signIn(context, openId): it issues a one-time code for that user and hands the app's <package>.wxapi.WXEntryActivity
// a SendAuth.Resp carrying it through the OpenSDK's own message channel (MMessageActV2), as WeChat does.
package wechat;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WeChat {

    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private WeChat() {
    }

    /** The WeChat user openId agrees to sign in to the app of this context; returns the code the app receives. */
    public static String signIn(Context context, String openId) {
        String code = String.format("%016x", RANDOM.nextLong());
        CODES.put(code, openId);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // what the OpenSDK checks to tell a message from WeChat
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.content = "weixin://sendresp?appid=" + context.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(context, args);
        return code;
    }

    /** The open platform's answer to a server: the WeChat user a code was issued for, or null. */
    public static String openId(String code) {
        return code == null ? null : CODES.get(code);
    }
}
