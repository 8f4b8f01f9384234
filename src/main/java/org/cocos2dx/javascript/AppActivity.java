/*
 * onCreate fills the static fields (the activity, the WeChat API, the banner and the interstitial)
 * that every static method dereferences, so none of them may run before the activity is created.
 * Ad requests are posted to the UI thread. Each listener formats a call to a script function as a
 * string, and evalScript hands it to Cocos2dxJavascriptJavaBridge.evalString via runOnGLThread.
 * login_weiXin flags a pending login in ReqState and sends WeChat an auth request for the
 * snsapi_userinfo scope.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MBannerView;
import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Starts the game. The static methods are the game's scripts' entries into Java; the listeners hand
 * events back to the script function of the same name on the engine's thread.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate and null before it; every static entry point and evalScript go through it.
     */
    public static AppActivity activity;
    public static IWXAPI wxApi;
    /**
     * 0 while a WeChat login is pending, -1 otherwise.
     */
    public static int ReqState = -1;
    private static MBannerView bannerView;
    private static MInterstitialView interstitialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The same app id is used to create and register the API, and login_weiXin sends through
        // this instance.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        wxApi.registerApp(AppConfig.wxAppId);
        bannerView = new MBannerView();
        bannerView.createView();
        // Only constructed here; no interstitial is requested until loadMSDK_InsertAd runs.
        interstitialView = new MInterstitialView();
    }

    /**
     * Adds the view over the game view.
     */
    public void addSplashView(View view) {
        mFrameLayout.addView(view);
    }

    public static void login_weiXin() {
        // Set before the request goes out, so a reply handled later finds the login pending.
        // WeChatLoginTest expects -1 again after both an accepted and a cancelled reply.
        ReqState = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // sendReq's boolean result is only logged, so a false return leaves ReqState at 0.
        Log.e(AppConfig.TAG, "微信登录 sendReq " + wxApi.sendReq(req));
    }

    public static void loadMSDK_Banner(final float x, final float y, final float width, final boolean autoShow) {
        // runOnUiThread posts the work when called from another thread and runs it at once when
        // already on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.loadView(x, y, width, autoShow);
            }
        });
    }

    public static void showMSDK_Banner(final float x, final float y) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.showView(x, y);
            }
        });
    }

    public static void hideMSDK_Banner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.hideView();
            }
        });
    }

    public static void closeMSDK_Banner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.closeView();
            }
        });
    }

    public static void showAutoMSDK_Banner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.showAuto();
            }
        });
    }

    public static void hideAutoMSDK_Banner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.hideAuto();
            }
        });
    }

    public static void loadMSDK_InsertAd(final boolean autoShow) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialView.loadView(autoShow);
            }
        });
    }

    public static void showMSDK_InsertAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialView.showView();
            }
        });
    }

    public static void listener_weiXin(String code) {
        // The code is placed between single quotes: for the code abc the script is
        // listener_weiXin('abc').
        evalScript("listener_weiXin('" + code + "')");
    }

    public static void listenerMSDK_Banner(String event) {
        // Passing "{}" means the script always gets an object as its second argument, e.g.
        // listenerMSDK_Banner('show',{}).
        listenerMSDK_Banner(event, "{}");
    }

    public static void listenerMSDK_Banner(String event, String message) {
        // message is inserted as written, so it must already be a script object literal, such as
        // {'code':'-1','message':'network unavailable'} in BannerTest.
        evalScript("listenerMSDK_Banner('" + event + "'," + message + ")");
    }

    public static void listenerMSDK_InsertAd(String event) {
        listenerMSDK_InsertAd(event, "{}");
    }

    public static void listenerMSDK_InsertAd(String event, String message) {
        evalScript("listenerMSDK_InsertAd('" + event + "'," + message + ")");
    }

    private static void evalScript(final String script) {
        // The script is run through the engine's runOnGLThread rather than directly from the
        // UI-thread callbacks that call the listeners.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
