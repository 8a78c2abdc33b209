/*
 * The game's activity: it starts the mediation SDK and the reward units, and is the bridge that
 * the game's JavaScript calls by reflection and hears back through evalToJs.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;

import com.cocos.game.gmad.GMAdRewardVidos;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class AppActivity extends Activity {
    private static AppActivity app = null;
    GMAdRewardVidos rewardVidos = new GMAdRewardVidos();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        GMAdManagerHolder.init(this);
        rewardVidos.init(this, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    @Override
    protected void onDestroy() {
        rewardVidos.onDestroy();
        super.onDestroy();
    }

    public void evalToJs(String js) {
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString(js));
    }

    public static int isRewardAdLoad(int appID) {
        return app.rewardVidos.isRewardAdLoad(appID);
    }

    public static void showRewardVideoAd(int appID) {
        app.runOnUiThread(() -> app.rewardVidos.showRewardVideoAd(appID));
    }
}
