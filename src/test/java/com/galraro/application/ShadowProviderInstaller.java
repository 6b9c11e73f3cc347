package com.galraro.application;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of Google Play services, a program of the device that Robolectric lacks: answers as a device
 * whose Play services is up to date, so ProviderInstaller.installIfNeeded returns (robolectric.properties names it).
 */
@Implements(ProviderInstaller.class)
public class ShadowProviderInstaller {
    @Implementation
    protected static void installIfNeeded(Context context) {
    }
}
