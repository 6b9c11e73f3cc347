/*
 * Two Robolectric tests run the launcher's splash against the test application's server. Each
 * connects the device network, builds SplashActivity through setup, then lets StartApp.settle
 * carry the start forward and return the intent of the next screen, or null when the start stops.
 * The first expects the landing screen with a current user signed in. The second first stores a
 * version record that requires an update, so the start halts on the update dialog. The server is
 * stopped after each test.
 */
package com.galraro.presentation.initialisation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendApplication;
import backend.DeviceNetworkKt;

import com.galraro.R;
import com.galraro.application.StartApp;
import com.galraro.presentation.main.view.LandingActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start: a new device goes from the splash screen, through its load and the notification prompt, to the screen the flow chooses (landing); a forced update holds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApplication.class)
public class SplashStartTest {
    private static BackendApplication app() {
        return (BackendApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        // JUnit runs @After whether the test passed or failed, so the server is stopped either
        // way.
        app().getServer().stop();
    }

    @Test
    public void newDeviceSignsInAsItselfAndLandingOpens() throws Exception {
        // The network is connected before the splash is created, so the requests the start makes
        // find it in place.
        DeviceNetworkKt.connectNetwork(app(), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Null here means the splash started no further screen, which the forced-update test
        // relies on.
        Intent next = StartApp.settle(app(), splash);
        assertNotNull("the splash started no next screen", next);
        // Device login (config_device_login_enabled): the start registers the device and signs in as the device's user.
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        // A non-null current user shows the start signed the device in with no input from the
        // test.
        assertNotNull(app().getApplicationComponent().getUserRepository().getCurrentUser());
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        assertFalse("the landing screen closed", landing.isFinishing());
    }

    @Test
    public void aForcedUpdateHoldsTheSplashOnTheUpdateDialog() throws Exception {
        // MinVersion equals CurrentVersion at 9.0.0; the test expects this to be above the
        // installed build, so the update counts as required.
        String version = "{\"CurrentVersion\": \"9.0.0\", \"MinVersion\": \"9.0.0\", \"UpdateURL\": \"\"}";
        // The PUT runs to completion, and its response is closed, before the splash exists, so the
        // start's version check reads the new record.
        new OkHttpClient().newCall(new Request.Builder().url(app().getServer().baseUrl() + "versions/android")
                .put(RequestBody.create(version, MediaType.get("application/json"))).build()).execute().close();
        DeviceNetworkKt.connectNetwork(app(), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull("the splash went past a forced update", StartApp.settle(app(), splash));
        assertTrue(splash.getUpdateDialog().isShowing());
        assertEquals(app().getString(R.string.update_required_title), splash.getUpdateDialog().getMessage());
        // Its button closes the notice; the start still does not go on.
        splash.getUpdateDialog().findViewById(R.id.button).performClick();
        assertFalse(splash.getUpdateDialog().isShowing());
        // A second settle after the dialog closes still returns null: dismissing it does not let
        // the start go on.
        assertNull("the splash went past a forced update", StartApp.settle(app(), splash));
    }
}
