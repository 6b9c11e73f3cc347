package com.galraro.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendApplication;
import backend.BackendServer;
import backend.DeviceNetworkKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start command (`mvn -B -ntp test -Dtest=StartApp`), not a test: starts the backend stand-in
 * on the base URL's port (8080, or -Dgalraro.backend.port, which the base URL setting then answers, as
 * BackendApplication does for tests), lets Robolectric create the manifest's application, launches the manifest's
 * launcher activity, follows the screens it opens until one stays, then prints that screen's name and visible
 * texts and draws it to target/start-screen.png (native graphics for this run only).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApp.StartApplication.class)
public class StartApp {
    private static final long SETTLE_MILLIS = 8000;

    /** The app's own start (TestTunedApplication) with the stand-in on the port asked for. */
    public static class StartApplication extends BackendApplication {
        public StartApplication() {
            super(Integer.getInteger("galraro.backend.port", BackendServer.DEFAULT_PORT));
        }
    }

    @Test
    public void start() throws Exception {
        BackendServer server = ((BackendApplication) RuntimeEnvironment.getApplication()).getServer();
        try {
            Application application = RuntimeEnvironment.getApplication();
            DeviceNetworkKt.connectNetwork(application, false); // the host's network is online, as a device's
            System.out.println("Application: " + application.getClass().getName() + ", backend stand-in at " + server.baseUrl());
            Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            if (intent == null) {
                System.out.println("The manifest names no launcher activity.");
                return;
            }
            Activity activity = null;
            for (int screens = 0; intent != null && screens < 10; screens++) {
                String name = intent.getComponent().getClassName();
                System.out.println("Screen: " + name);
                Class<? extends Activity> screen;
                try {
                    screen = Class.forName(name).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("Not in the build yet: " + name);
                    break;
                }
                activity = Robolectric.buildActivity(screen, intent).setup().get();
                intent = settle(application, activity);
            }
            if (activity != null) show(activity);
        } finally {
            server.stop();
        }
    }

    /**
     * Runs the main looper while background work finishes, answering a runtime-permission prompt as a user
     * who allows it (no system dialog answers under Robolectric); the next screen started, if any.
     */
    public static Intent settle(Application application, Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + SETTLE_MILLIS;
        ShadowActivity.PermissionsRequest answered = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
            if (prompt != null && prompt != answered) {
                answered = prompt;
                // The system's permission dialog closes once answered: its intent is no screen a test goes on to.
                Intent dialog = shadowOf(application).peekNextStartedActivity();
                if (dialog != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(dialog.getAction())) shadowOf(application).getNextStartedActivity();
                shadowOf(application).grantPermissions(prompt.requestedPermissions);
                int[] granted = new int[prompt.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, granted);
                continue;
            }
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Reached: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String text : texts) System.out.println("  " + text);
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
