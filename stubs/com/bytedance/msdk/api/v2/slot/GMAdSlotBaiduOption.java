/*
 * Stand-in for the GroMore mediation SDK's Baidu network options (an ad service, not rebuilt).
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
