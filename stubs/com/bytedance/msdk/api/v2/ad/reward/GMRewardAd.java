/*
 * Stand-in for the GroMore mediation SDK's rewarded-video ad (an ad service, not rebuilt): no
 * network and no video. A load caches at once unless the unit id is empty; a show plays through
 * to the close. Every callback is posted to the main looper.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GMRewardAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMAdSlotRewardVideo slot;
    private GMRewardedAdListener listener;
    private boolean ready = false;
    private boolean destroyed = false;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        this.slot = slot;
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onRewardVideoLoadFail(new AdError(40001, "empty ad unit id"));
                return;
            }
            callback.onRewardVideoAdLoad();
            ready = true;
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }

    public void showRewardAd(Activity activity) {
        ready = false;
        if (activity.isFinishing() || activity.isDestroyed()) {
            handler.post(() -> {
                if (listener != null && !destroyed) {
                    listener.onRewardedAdShowFail(new AdError(40002, "activity is finishing"));
                }
            });
            return;
        }
        Map<String, Object> customData = new HashMap<>();
        if (TextUtils.isEmpty(slot.getUserID())) {
            customData.put("isGroMoreServerSideVerify", false);
            customData.put("adnName", "byte");
        } else {
            customData.put("isGroMoreServerSideVerify", true);
            customData.put("transId", UUID.randomUUID().toString());
        }
        handler.post(() -> {
            if (listener != null && !destroyed) listener.onRewardedAdShow();
            if (listener != null && !destroyed) listener.onVideoComplete();
            if (listener != null && !destroyed) listener.onRewardVerify(new RewardItem(customData));
            if (listener != null && !destroyed) listener.onRewardedAdClosed();
        });
    }
}
