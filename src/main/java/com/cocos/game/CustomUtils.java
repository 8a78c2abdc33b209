/*
 * The game's ad settings and the result codes that it sends to JavaScript. The ids are
 * placeholders for the game's own GroMore app and reward unit ids.
 */
package com.cocos.game;

public class CustomUtils {
    public static String GROMORE_APP_ID = "5000000";
    public static String[] GP_VIDEO_IDS = {"100000001", "100000002"};

    public static final int AD_PLAYRS_SUCCESS = 1;
    public static final int AD_PLAYRS_NOTREADY = 2;
}
