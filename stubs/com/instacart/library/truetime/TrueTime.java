package com.instacart.library.truetime;

import java.util.Date;

/**
 * Stand-in for TrueTime for Android (com.instacart.library.truetime, published on JitPack only, not on Maven Central):
 * the NTP-synced clock. No time server is asked here, so the clock is never initialised and now() fails as the
 * library's does before initialisation; callers fall back to the device clock.
 */
public class TrueTime {

    public static boolean isInitialized() {
        return false;
    }

    public static Date now() {
        throw new IllegalStateException("You need to call init() on TrueTime at least once.");
    }
}
