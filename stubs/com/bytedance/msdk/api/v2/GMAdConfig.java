/*
 * Stand-in for the GroMore mediation SDK's start settings (an ad service, not rebuilt): the
 * stand-in SDK reads none of them.
 */
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
