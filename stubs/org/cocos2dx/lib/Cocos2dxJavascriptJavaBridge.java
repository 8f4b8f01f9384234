/*
 * Stand-in for the Cocos2d-x bridge into the game's JavaScript. The script engine is not rebuilt
 * here: a script handed to it is logged under this class's name and not run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
        return 0;
    }
}
