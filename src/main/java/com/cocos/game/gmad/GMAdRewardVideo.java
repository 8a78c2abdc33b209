/*
 * Wraps one mediated rewarded-video ad unit and reports its outcomes to the game's JavaScript
 * layer through evalToJs. init builds the ad slot once and starts a load, waiting for the SDK
 * config callback if the config is not ready yet. The load callback marks the unit usable only
 * once the video is cached. showRewardAd plays a cached ad and attaches the playback listener only
 * at that point. A close, a failed show request or a show failure releases the ad and starts a
 * fresh load; a failed load retries after a pause. The shared GMAdManagerHolder.isRewardAdWait
 * flag is set while an ad is on screen and cleared on each close or failure path.
 */
package com.cocos.game.gmad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.cocos.game.AppActivity;
import com.cocos.game.CustomUtils;
import com.cocos.game.GMAdManagerHolder;

import java.util.HashMap;
import java.util.Map;

public class GMAdRewardVideo {

    static String TAG = "GMAdRewardVido";
    static final long RELOAD_DELAY_MS = 30 * 1000;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private AppActivity mainActivity = null;
    private String mAdUnitId = "";
    /**
     * Read by GMAdRewardVidos to choose which unit to show; it is true only between
     * onRewardVideoCached and the next show or _destroy.
     */
    public  Boolean isLoaded = false; // 是否加载完成
    /**
     * Set only when onRewardVerify reports server-side verification, and reset on each new cache;
     * it decides whether a close is reported to JS as a success.
     */
    private Boolean isRewardFlag = false; // 是否达成激励
    /**
     * Checked by _loadAd before it creates an ad object; each path shown here sets it to true.
     */
    private Boolean isCanLoadRewardAd = true;
    private int     mOrientation;
    private GMRewardAd mGMRewardAd = null;

    private String mUserId = "";
    /**
     * Transaction id from server-side verification, passed to JS with the success code when the ad
     * closes.
     */
    private String mTransId = "";

    /**
     * Built once in init and reused for every load of this unit.
     */
    GMAdSlotRewardVideo adSlotRewardVideo = null;    //激励广告的对象

    /**
     * Detaches the listener before destroying, so the released ad cannot call back into this
     * object; clearing isLoaded makes show requests treat the unit as empty.
     */
    private void _destroy(){
        if(null != mGMRewardAd) {
            mGMRewardAd.setRewardAdListener(null);
            mGMRewardAd.destroy();
        }
        mGMRewardAd = null;
        isLoaded = false;
    }

    /**
     * Reports AD_PLAYRS_NOTREADY to JS and clears the shared wait flag so a later show request is
     * not blocked; it releases the ad through _destroy.
     */
    private void _evalAdClosedFaildTips(){
        mainActivity.evalToJs(String.format("sdk_onRewardAdClosed(\"%d\")", CustomUtils.AD_PLAYRS_NOTREADY));

        isLoaded = false;
        _destroy();
        GMAdManagerHolder.isRewardAdWait = false;
    }

    /**
     * A new GMRewardAd is created for every load because _destroy releases the previous one; the
     * result arrives in mRewardAdLoadCb.
     */
    private void _loadAd(){

        Log.e(TAG,"==3====================="+isCanLoadRewardAd);

        if(isCanLoadRewardAd){
            mGMRewardAd = new GMRewardAd(mainActivity, mAdUnitId);
            mGMRewardAd.loadAd(adSlotRewardVideo, mRewardAdLoadCb);
        }
    }

    /**
     * Loads at once if the mediation config is ready; otherwise registers mSettingConfigCallback,
     * whose configLoad performs the load later.
     */
    private void _reloadAd(){

        if(GMMediationAdSdk.configLoadSuccess()){
            Log.e(TAG,"==2--------------------------");
            _loadAd();
        }else{
            Log.e(TAG,"GMMediationAdSdk.registerConfigCallback");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Releases the finished ad and immediately loads the next one, so that a video is being cached
     * for the following request.
     */
    private void _rewardVideoClose(){
        _destroy();
        Log.e(TAG,"_rewardVideoClose  _destroy"+mGMRewardAd);
        _reloadAd();
    }

    /**
     * Must run before any show. It builds a muted slot with the reward "reward1" ×1, puts userId
     * in the custom data under "pangle", and passes orientation straight to the slot before
     * starting the first load.
     */
    public void init(AppActivity activity,String adUnitId,int orientation,String userId){
        mainActivity = activity;
        mOrientation = orientation;
        mAdUnitId = adUnitId;
        mUserId = userId;
        Log.e(TAG,"广告初始化"+adUnitId+",userId="+userId);
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle",userId);
        customData.put("gromoreExtra", "os:Android");

        adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())            //广告平台扩展参数
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())        //百度
                .setCustomData(customData)  //设置媒体自定义数据
                .setRewardName("reward1")  //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(userId)
                .setUseSurfaceView(false) //不使用SurfaceView播放视频
                .setOrientation(mOrientation)
                .setBidNotify(false)
                .build();

        _reloadAd();
    }

    // 激励广告的回调
    private GMRewardedAdListener mRewardAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardClick() {
            Log.e(TAG, "onRewardClick");
        }

        /**
         * 激励发放回调
         * @param rewardItem：激励奖励参数
         */
        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {
            Log.e(TAG, "onRewardVerify");

            Map customData = rewardItem.getCustomData(); // gromore rewardItem回来的自定义数据
            if (null != customData) {
                Log.e(TAG, "onRewardVerify: " + customData.toString());
                // Only this server-side branch marks the reward; the client-side branch below only
                // logs, so such a play closes without the success message.
                Boolean isGroMoreServerSideVerify = (Boolean) customData.get("isGroMoreServerSideVerify");//是否为gromore服务端校验
                if(isGroMoreServerSideVerify != null && isGroMoreServerSideVerify){
                    rewardItem.rewardVerify();

                    Integer reason =  (Integer) customData.get("reason");//开发者服务端回传的reason
                    if(reason != null){
                        Log.e(TAG, "rewardItem，开发者服务器回传的reason，开发者不传时为空");
                    }

                    Integer errorCode = (Integer) customData.get("errorCode"); //gromore服务端验证的错误码
                    if(errorCode != null){
                        String errMsg = (String) customData.get("errorMsg"); //gromore服务端验证异常时的错误信息
                        Log.e(TAG, "rewardItem, gromore服务端验证异常时的错误信息，未发生异常时为0或是20000：errorCode:" + errorCode + ", errMsg: " + errMsg);
                    }

                    //gromore服务端验证产生的transId
                    mTransId = (String) customData.get("transId");
                    Log.e(TAG, "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + mTransId);

                    // Consumed by onRewardedAdClosed; onRewardVideoCached resets it for the next
                    // ad.
                    isRewardFlag = true;
                }else{
                    String adnName = (String) customData.get("adnName"); // 激励回调来源的平台
                    if(!TextUtils.isEmpty(adnName)){
                        switch (adnName){
                            case "byte":
                                break;
                            case "gdt":
                                Log.e(TAG, "rewardItem gdt: " + customData.get("transId"));
                                break;
                            case "baidu":
                                break;
                        }
                    }
                }
            }
        }

        @Override
        public void onSkippedVideo() {

        }

        @Override
        public void onVideoComplete() {
            Log.e(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoError() {
            Log.d(TAG, "onVideoError");
        }

        /**
         * 广告被关闭
         */
        @Override
        public void onRewardedAdClosed() {
            Log.e(TAG,"onRewardedAdClosed");

            // Without a verified reward, this path sends JS no close message at all.
            if(isRewardFlag){// 成功播放
                mainActivity.evalToJs(String.format("sdk_onRewardAdClosed(\"%d\",\"%s\")",CustomUtils.AD_PLAYRS_SUCCESS,mTransId));
            }
            GMAdManagerHolder.isRewardAdWait = false;
            isCanLoadRewardAd = true;

            _rewardVideoClose();
        }

        /**
         * 广告展示
         */
        @Override
        public void onRewardedAdShow() {
            Log.d(TAG, "onRewardedAdShow");
        }

        /**
         * 广告展示失败
         */
        @Override
        public void onRewardedAdShowFail(AdError adError) {
            // With a null error the callback returns without notifying JS or resetting any state.
            if (null == adError) {
                return;
            }
            Log.d(TAG, "onRewardedAdShowFail, errCode: " + adError.code + ", errMsg: " + adError.message);
            // Reloads as a close does, since the manager shows only loaded units.
            _evalAdClosedFaildTips();
            isCanLoadRewardAd = true;
            _rewardVideoClose();
        }
    };

    /**
     * 激励广告加载回调
     */
    private GMRewardedAdLoadCallback mRewardAdLoadCb = new GMRewardedAdLoadCallback() {
        /**
         * 广告数据加载成功回调
         */
        @Override
        public void onRewardVideoAdLoad() {
            Log.e(TAG, "load RewardVideo ad success !");
        }

        @Override
        public void onRewardVideoCached() {
            // Set on cache rather than on load success, so a show waits until the video is
            // playable; clearing isRewardFlag keeps a previous play's verification from counting.
            isLoaded = true;
            isRewardFlag = false;
            Log.e(TAG,"onRewardVideoCached....缓存成功");
        }

        /**
         * 广告加载失败的回调
         * @param adError  adError.code、adError.message
         */
        @Override
        public void onRewardVideoLoadFail(AdError adError) {
            isLoaded = false;
            Log.e(TAG, "失败消息回调load RewardVideo ad error : " + adError.code + ", " + adError.message);

            isCanLoadRewardAd = true;
            GMAdManagerHolder.isRewardAdWait = false;
            // The manager shows only loaded units, so the unit retries on its own, after a pause
            // so that a unit whose loads keep failing does not spin; onDestroy cancels it.
            _destroy();
            mHandler.postDelayed(GMAdRewardVideo.this::_reloadAd, RELOAD_DELAY_MS);
        }
    };

    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG,"GMSettingConfigCallback configLoad");
            _loadAd();
        }
    };

    /**
     * Unregistering the config callback and cancelling a pending retry keep a late event from
     * starting a load after teardown.
     */
    public  void onDestroy(){
        Log.e(TAG,"onDestroy");
        _destroy();
        mHandler.removeCallbacksAndMessages(null);
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
    }
    public void showRewardAd(){
        Log.e(TAG,"showRewardAd====="+isLoaded);
        // Requires all three: the cached flag, an ad object and the SDK's own readiness check.
        if(isLoaded && mGMRewardAd != null && mGMRewardAd.isReady()){
            mGMRewardAd.setRewardAdListener(mRewardAdListener);
            mGMRewardAd.showRewardAd(mainActivity);
            // Cleared immediately so the same cached ad cannot be shown twice; the wait flag makes
            // GMAdRewardVidos drop further show requests until close or failure.
            isLoaded = false;
            GMAdManagerHolder.isRewardAdWait = true;
        }else{
            Log.e(TAG,"showRewardAd===Faild=="+isLoaded);
            // Reports not-ready to JS and then releases and reloads, so a later request can
            // succeed.
            _evalAdClosedFaildTips();
            _rewardVideoClose();
        }
    }
}
