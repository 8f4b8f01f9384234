/*
 * Checks the WeChat login round trip. login_weiXin marks the request pending, then a reply built
 * the way the WeChat app sends it launches the entry activity. The test checks what reaches the
 * script, that ReqState is back to -1, and that the entry activity finishes. Robolectric records
 * the started intent instead of launching it, so the test builds the entry activity from that
 * intent.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvezo.gldtw.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Before
    public void startGameAndAskForLogin() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.login_weiXin();
        assertEquals(0, AppActivity.ReqState);
    }

    /**
     * Plays the WeChat app: sends its answer to the entry activity and launches it with that intent.
     */
    private WXEntryActivity answer(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // A fixed code lets the test match the exact script listener_weiXin('code-from-wechat').
        resp.code = "code-from-wechat";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // The intent that send started is taken from Robolectric's record and is aimed at
        // targetPkgName and targetClassName.
        Intent intent = shadowOf(app).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // This runs any work the entry activity posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    @Test
    public void loginCodeFromWeChatReachesTheScript() {
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK);

        assertEquals("[listener_weiXin('code-from-wechat')]", ScriptLog.received().toString());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledLoginSendsNothingAndEndsTheRequest() {
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_USER_CANCEL);

        // A cancelled reply is expected to send no script at all, yet ReqState is still reset.
        assertTrue(ScriptLog.received().isEmpty());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }
}
