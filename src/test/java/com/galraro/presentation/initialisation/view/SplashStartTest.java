package com.galraro.presentation.initialisation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendApplication;
import backend.DeviceNetworkKt;
import backend.ScreensKt;

import com.galraro.R;
import com.galraro.application.StartApp;

import java.util.ArrayList;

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

/** The start: a new device goes from the splash screen, through its load and the notification prompt, to the screen the flow chooses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApplication.class)
public class SplashStartTest {
    private static BackendApplication app() {
        return (BackendApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        app().getServer().stop();
    }

    @Test
    public void newDeviceGoesOnToOnboarding() throws Exception {
        DeviceNetworkKt.connectNetwork(app(), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartApp.settle(app(), splash);
        assertNotNull("the splash started no next screen", next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // The start's load kept the stand-in's translations: its "onboarding_tags" are the onboarding screen's tags.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        assertTrue(ScreensKt.texts(onboarding.getBinding().tagContainer, new ArrayList<>()).contains("ROCK"));
    }

    @Test
    public void aForcedUpdateHoldsTheSplashOnTheUpdateDialog() throws Exception {
        String version = "{\"CurrentVersion\": \"9.0.0\", \"MinVersion\": \"9.0.0\", \"UpdateURL\": \"\"}";
        new OkHttpClient().newCall(new Request.Builder().url(app().getServer().baseUrl() + "versions/android")
                .put(RequestBody.create(version, MediaType.get("application/json"))).build()).execute().close();
        DeviceNetworkKt.connectNetwork(app(), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull("the splash went past a forced update", StartApp.settle(app(), splash));
        assertTrue(splash.getUpdateDialog().isShowing());
        assertEquals(app().getString(R.string.update_required_title), splash.getUpdateDialog().getMessage());
    }
}
