/*
 * Holds app-wide static settings that other classes read: game identity and version, SDK keys and
 * IDs, and ad unit IDs and sizes.
 */
package org.cocos2dx.javascript;

public class AppConfig {

    /**
     * Not final, unlike most fields here, so it can be changed at runtime.
     */
    public static boolean VERTICAL = true;
    public static final Boolean isDebugLog = false;   //是否开放log日志
    public static final String TAG = "AD_TAG";
    public static final String GamePackageName = "com.zenvezo.gldtw";

    //游戏配置
    public static final String GameName = "公路大逃亡";    //游戏名字
    public static final String GameCodeName = "2.0.10";   //游戏版本号

    public static final String GameCode = "10";   //游戏版本数字码
    public static final String JLChannel = "gongludataowang";   //游戏渠道   对应掘龙后台
    public static final String JLInitId = "YOUR_JL_INIT_ID";     //掘龙后台的游戏id
    public static final String AppName = "公路大逃亡";       //穿山甲后台的游戏名


    public static final String AppId = "YOUR_APP_ID";   //穿山甲后台的应用id
    public static final String AppKey = "";
    public static final String PublicKey = "";      //公钥
    public static final String UMInitId = "YOUR_UMENG_APP_KEY";   //友盟appkey

    /**
     * Also not final, so it can be replaced at runtime before it is used.
     */
    public static String wxAppId = "YOUR_WX_APP_ID";      //微信appid

    //开屏广告 代码位
    public static final String ASplashID = "887558246";

    //banner广告 代码位
    public static final int ABannerWidth = 600;
    /**
     * MBannerView derives a banner's height from these two as width / 600 * 90, so a requested
     * width of 300 gives a height of 45.
     */
    public static final int ABannerHeight = 90;
    /**
     * Passed to the banner ad constructor in MBannerView.loadBannerAd.
     */
    public static final String ABannerID = "946660185";

    public static final String ARewardedVideoID = "946660187";


    /**
     * Width and height handed to the interstitial AdSlot as its image size in MInterstitialView.
     */
    public static final int AInsertWidth = 600;
    public static final int AInsertHeight = 900;
    public static final String AInterstitialID = "946660186";  //大图插屏


    public static final String FullvideoID = "946660190";  //全屏视频

    public static final String ANativeID = "";


    //穿山甲 代码位
    public static final String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID";    //穿山甲开屏广告 对应的应用id
    public static final String ASplash_CSJ_AD_ID = "693079";      //穿山甲开屏广告 对应的代码位
    public static final String ASplash_CSJ_Code_ID = "";


    public static final String Organization = "YOUR_ORGANIZATION";


    public static final String shumeisetAppId = "YOUR_SHUMEI_APP_ID";   //数美appid
    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY";
}
