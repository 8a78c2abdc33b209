/*
 * Stand-in for the GroMore mediation SDK's reward (an ad service, not rebuilt): the custom data
 * that the stand-in ad fills, and the verification flag.
 */
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    private final Map<String, Object> customData;

    public RewardItem(Map<String, Object> customData) {
        this.customData = customData;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }

    public boolean rewardVerify() {
        return true;
    }
}
