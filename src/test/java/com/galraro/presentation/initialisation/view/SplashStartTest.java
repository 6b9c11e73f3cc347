package com.galraro.presentation.initialisation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import backend.BackendServer;

import com.galraro.application.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: a new device goes from the splash screen, through the notification prompt, to the screen the flow chooses. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newDeviceGoesOnToOnboarding() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartApp.settle(RuntimeEnvironment.getApplication(), splash);
        assertNotNull("the splash started no next screen", next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }
}
