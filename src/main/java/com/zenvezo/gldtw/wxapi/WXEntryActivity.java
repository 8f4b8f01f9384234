/*
 * Receives the redirect intent from the open SDK and hands it to the shared AppActivity.wxApi,
 * which then calls back onReq or onResp on this activity. A successful response while
 * AppActivity.ReqState is 0 sends its auth code to AppActivity.listener_weiXin. Every response
 * then resets ReqState to -1 and finishes the activity.
 */
package com.zenvezo.gldtw.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Any exception here is caught, including a null wxApi, so the activity does not
            // crash; it then finishes, as no callback will.
            AppActivity.wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(AppConfig.TAG, "onPayFinish, errCode = ");
    }

    // 第三方app发送到微信的请求处理后的响应结果，会回调resp
    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(AppConfig.TAG, "微信回调" + baseResp.errCode);

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (AppActivity.ReqState == 0) {  //登陆
                    // ReqState 0 is taken to mean the pending request was a SendAuth, so the
                    // response is cast to that Resp type to read its code.
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    AppActivity.listener_weiXin(authResp.code);  //成功
                }
                break;
            // Cancel, denial and any other code are only logged; AppActivity is not told.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.e(AppConfig.TAG, "发送取消");
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            default:
                Log.e(AppConfig.TAG, "发送返回");
                break;
        }
        // Reset on every outcome, so a later ERR_OK counts as a login only if ReqState is 0 again.
        AppActivity.ReqState = -1;
        finish();
    }

}
