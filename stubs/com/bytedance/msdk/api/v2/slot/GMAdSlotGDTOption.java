/*
 * Stand-in for the GroMore mediation SDK's GDT network options (an ad service, not rebuilt).
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {
    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
