package com.galraro.application;

import com.google.firebase.FirebaseApp;

/**
 * The host's part of the start (robolectric.properties names it): on a device, the manifest's
 * FirebaseInitProvider starts FirebaseApp before the application's onCreate; Robolectric starts no
 * provider first, so this does that step, then runs TunedApplication as written.
 */
public class TestTunedApplication extends TunedApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
