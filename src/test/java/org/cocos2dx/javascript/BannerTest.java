/*
 * Drives banner ads through AppActivity's static entry points on an xhdpi screen, where the
 * density is 2 and 10 dp is 20 px. It checks the container's visibility, the banner's position and
 * size, and the scripts the game receives through ScriptLog. The ad config and the ad loads both
 * answer through posts to the main looper, so nothing arrives until idle() runs them. Calls made
 * from the test reach runOnUiThread on the main thread and take effect at once.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BannerTest {
    /**
     * The expected script after a successful load; its id, ecpm and platform values are the ones
     * the ad object reports.
     */
    private static final String LOADED = "listenerMSDK_Banner('loadSuccess',{'adId':'946660185','ecpm':'0','platformId':0})";
    private AppActivity game;
    private ViewGroup container;

    @Before
    public void startGame() throws Exception {
        // Each test is a new process, whose ad config is not loaded yet.
        Field configLoaded = TTMediationAdSdk.class.getDeclaredField("sConfigLoaded");
        configLoaded.setAccessible(true);
        configLoaded.set(null, false);
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The container is the frame's second child; child 0 is the GL surface view.
        container = (ViewGroup) ((ViewGroup) game.getGLSurfaceView().getParent()).getChildAt(1);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View banner() {
        return container.getChildAt(0);
    }

    private void assertAt(float xDp, float yDp) {
        // The comparison is in px: dip2px at density 2 turns 10 dp into 20 px.
        assertEquals(UIUtils.dip2px(game, xDp), banner().getX(), 0);
        assertEquals(UIUtils.dip2px(game, yDp), banner().getY(), 0);
    }

    private void tapClose() {
        ArrayList<View> found = new ArrayList<>();
        // A Close button exists only when closing was allowed for the load; if none is found,
        // found.get(0) throws.
        banner().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void loadedBannerShowsAtItsPositionAndTellsTheScript() {
        AppActivity.loadMSDK_Banner(10, 20, 300, true);
        idle();

        assertTrue(ShadowLog.getLogsForTag(AppConfig.TAG).toString().contains("在config 回调中加载广告"));
        assertEquals(1, container.getChildCount());
        assertAt(10, 20);
        // This is the same check as assertAt in raw px: 10 dp × 2 = 20.
        assertEquals(20, banner().getX(), 0);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(Arrays.asList(LOADED, "listenerMSDK_Banner('show',{})"), ScriptLog.received());
        assertEquals(300, banner().getWidth());
        assertEquals(45, banner().getHeight());
    }

    @Test
    public void bannerLoadedHiddenIsShownMovedAndHiddenOnRequest() {
        AppActivity.loadMSDK_Banner(10, 20, 300, false);
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(Arrays.asList(LOADED), ScriptLog.received());

        AppActivity.showMSDK_Banner(30, 40);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertAt(30, 40);
        AppActivity.hideMSDK_Banner();
        assertEquals(View.GONE, container.getVisibility());
        // The test expects -999 in both coordinates to leave the banner at its last position, 30
        // and 40 dp.
        AppActivity.showMSDK_Banner(-999, -999);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertAt(30, 40);

        // The show comes before the load has answered, and after idle the banner must sit at the
        // show's 50 and 60 dp, not at the load's 10 and 20 dp.
        AppActivity.loadMSDK_Banner(10, 20, 300, false);
        AppActivity.showMSDK_Banner(50, 60);
        idle();
        assertAt(50, 60);
    }

    @Test
    public void tapAndCloseReachTheScriptAndCloseDestroysTheBanner() {
        AppActivity.loadMSDK_Banner(0, 0, 300, true);
        idle();
        banner().performClick();
        tapClose();
        idle();

        assertEquals(0, container.getChildCount());
        assertTrue(ScriptLog.received().containsAll(Arrays.asList(
                "listenerMSDK_Banner('click',{})", "listenerMSDK_Banner('close',{})")));
        AppActivity.showMSDK_Banner(0, 0);
        assertTrue(ShadowLog.getLogsForTag(AppConfig.TAG).toString().contains("显示 banner 不存在"));
    }

    @Test
    public void withoutNetworkTheScriptHearsLoadFailAndNothingShows() {
        ConnectivityManager manager = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the ad's load fails with code -1 and "network unavailable", which
        // the script receives as loadFail.
        shadowOf(manager).setActiveNetworkInfo(null);
        AppActivity.loadMSDK_Banner(0, 0, 300, true);
        idle();
        AppActivity.showMSDK_Banner(10, 10);
        idle();

        assertEquals(Arrays.asList("listenerMSDK_Banner('loadFail',{'code':'-1','message':'network unavailable'})"),
                ScriptLog.received());
        assertEquals(0, container.getChildCount());
    }
}
