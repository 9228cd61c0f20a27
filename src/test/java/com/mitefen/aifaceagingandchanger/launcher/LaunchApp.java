package com.mitefen.aifaceagingandchanger.launcher;

import android.os.Build;
import com.mitefen.aifaceagingandchanger.MainActivity;
import com.mitefen.aifaceagingandchanger.MiteFenApplication;
import backend.BackendStandIn;
import com.mitefen.aifaceagingandchanger.AppTestSupportKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a surefire test (its name matches no surefire pattern): started by AppLauncher.main().
 * Launches MainActivity and prints what the app did at start.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppTestSupportKt.startBackend();
        System.out.println("launcher: backend stand-in at " + backend.getBaseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        System.out.println("launcher: backend served " + backend.getRequests());
        backend.stop();
    }

    @Test
    public void launch() {
        System.out.println("launcher: SDK_INT=" + Build.VERSION.SDK_INT);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MiteFenApplication app = (MiteFenApplication) activity.getApplication();
        System.out.println("launcher: application " + app.getClass().getSimpleName()
                + ", graph " + (activity.getGraph() == app.getGraph() ? "shared" : "separate"));
    }
}
