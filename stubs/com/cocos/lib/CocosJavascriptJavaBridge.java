/*
 * Stand-in for the Cocos engine's JavaScript bridge (a whole engine, not rebuilt): it logs each
 * script that the game's JavaScript would run, under the tag "CocosJS".
 */
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJS", script);
    }
}
