/*
 * Creates one GMAdRewardVideo per id in CustomUtils.GP_VIDEO_IDS and answers load-status and show
 * requests using the first two units. Show requests are dropped while the shared isRewardAdWait
 * flag marks an ad as on screen.
 */
package com.cocos.game.gmad;

import android.util.Log;

import com.cocos.game.AppActivity;
import com.cocos.game.CustomUtils;
import com.cocos.game.GMAdManagerHolder;

public class GMAdRewardVidos {

    static String TAG = "GMAdRewardVidos";
    private AppActivity mainActivity = null;
    public GMAdRewardVideo[] videos = null;

    public void init(AppActivity activity,String userId){
        mainActivity = activity;

        int appCount = CustomUtils.GP_VIDEO_IDS.length;
        videos = new GMAdRewardVideo[appCount];
        for(int i=0; i< appCount; i++){
            videos[i] = new GMAdRewardVideo();
            // Every unit uses orientation 1 and the same user id, and each starts loading during
            // its own init.
            videos[i].init(mainActivity,CustomUtils.GP_VIDEO_IDS[i],1,userId);
        }
    }

    public void onDestroy(){
        for(int i=0; i< videos.length; i++){
            videos[i].onDestroy();
        }
    }

    /**
     * Returns 1 if either of the first two units has a cached video, and 0 otherwise.
     */
    public int isRewardAdLoad(int appID){
        GMAdRewardVideo video1 = videos[0];
        GMAdRewardVideo video2 = videos[1];
        if(!video1.isLoaded && !video2.isLoaded){
            return 0;
        }

        return 1;
    }

    public void showRewardVideoAd(int appID){
        Log.e(TAG,"播放广告--------"+appID+", "+GMAdManagerHolder.isRewardAdWait);
        if(GMAdManagerHolder.isRewardAdWait){
            return;
        }

        GMAdRewardVideo video1 = videos[0];
        GMAdRewardVideo video2 = videos[1];
        // The first unit is preferred, and the second is used only when the first is not loaded.
        // If neither is loaded, JS gets NOTREADY and no reload is started from here.
        if(video1.isLoaded){
            video1.showRewardAd();
        }else if(video2.isLoaded){
            video2.showRewardAd();
        }else{
            mainActivity.evalToJs(String.format("sdk_onRewardAdClosed(\"%d\")", CustomUtils.AD_PLAYRS_NOTREADY));
        }
    }


}
