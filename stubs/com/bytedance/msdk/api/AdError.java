/*
 * Stand-in for the GroMore mediation SDK's error type (an ad service, not rebuilt): the code and
 * message that the project reads.
 */
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
