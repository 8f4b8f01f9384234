/*
 * Drives interstitial ads through AppActivity's static entry points and checks the dialog that
 * shows the ad and the scripts the game receives. Loads answer through a post to the main looper,
 * so each step is followed by idle(). ShadowDialog.getLatestDialog() gives the last dialog
 * created, or null if none was.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private static final String LOADED = "listenerMSDK_InsertAd('loadSuccess',{})";
    private AppActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View ad(Dialog dialog) {
        // The ad view is the only child of the dialog's content frame, put there by setContentView
        // in showAd.
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void autoShownAdTellsTheScriptAndCloseEndsIt() {
        AppActivity.loadMSDK_InsertAd(true);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList(LOADED,
                "listenerMSDK_InsertAd('show',{'adId':'946660186','ecpm':'0','platformId':0})"), ScriptLog.received());
        ArrayList<View> close = new ArrayList<>();
        ad(dialog).findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        // showAd cleared the ad view, so isReady() is false after the close. A second show is
        // expected to open no new dialog: the latest dialog stays the same and the script count
        // stays at 3.
        AppActivity.showMSDK_InsertAd();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals("listenerMSDK_InsertAd('close',{})", ScriptLog.received().get(2));
        assertEquals(3, ScriptLog.received().size());
    }

    @Test
    public void adLoadedWithoutAutoShowWaitsForShowAndReportsATap() {
        AppActivity.loadMSDK_InsertAd(false);
        idle();
        assertEquals(Arrays.asList(LOADED), ScriptLog.received());
        assertNull(ShadowDialog.getLatestDialog());

        AppActivity.showMSDK_InsertAd();
        idle();
        // Index 0 is loadSuccess, 1 is show and 2 is this tap.
        ad(ShadowDialog.getLatestDialog()).performClick();
        idle();
        assertEquals("listenerMSDK_InsertAd('click',{})", ScriptLog.received().get(2));
    }

    @Test
    public void nothingShowsBeforeALoadNorAfterAFailedOne() {
        // A show with no load before it sends the script nothing.
        AppActivity.showMSDK_InsertAd();
        idle();
        assertTrue(ScriptLog.received().isEmpty());

        ConnectivityManager manager = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        AppActivity.loadMSDK_InsertAd(true);
        idle();
        AppActivity.showMSDK_InsertAd();
        idle();
        assertEquals(Arrays.asList("listenerMSDK_InsertAd('loadFail',{'code':'-1','message':'network unavailable'})"),
                ScriptLog.received());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
