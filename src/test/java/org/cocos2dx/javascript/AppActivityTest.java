/*
 * Starts the activity under Robolectric and checks what onCreate leaves behind. The test expects
 * the static activity and WeChat API fields to be set and the package name to match. It also
 * expects a frame whose first child is the GL surface view and whose second is a full-width view
 * over it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsTheGameWithWeChatAndTheBannerContainerOverTheGameView() {
        AppActivity started = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(started, AppActivity.activity);
        assertNotNull(AppActivity.wxApi);
        assertEquals("com.zenvezo.gldtw", started.getPackageName());
        ViewGroup frame = (ViewGroup) started.getGLSurfaceView().getParent();
        assertEquals(2, frame.getChildCount());
        assertSame(started.getGLSurfaceView(), frame.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.getChildAt(1).getLayoutParams().width);
    }
}
