/*
 * Starts the mediation SDK and holds the flag that marks a reward ad as on screen.
 */
package com.cocos.game;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class GMAdManagerHolder {
    public static boolean isRewardAdWait = false;

    public static void init(Context context) {
        GMMediationAdSdk.initialize(context, new GMAdConfig.Builder()
                .setAppId(CustomUtils.GROMORE_APP_ID)
                .build());
    }
}
