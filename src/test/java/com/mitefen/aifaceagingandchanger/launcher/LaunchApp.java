/*
 * Before the class's only test, it starts a backend through startBackend, printing the backend's
 * base URL, and afterwards it prints the requests served and stops it. The test builds
 * MainActivity under Robolectric. It prints the SDK level and whether the activity and the
 * application hold the same graph. It then idles until the remote config arrives or the wait runs
 * out. It prints either the main config values or that none loaded, then the subscription state
 * and plan, and finally passes the graph to LaunchRender.run for one render.
 */
package com.mitefen.aifaceagingandchanger.launcher;

import android.os.Build;
import android.os.Looper;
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
import org.robolectric.Shadows;
import unnamed.ConfigSnapshot;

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
    public void launch() throws InterruptedException {
        System.out.println("launcher: SDK_INT=" + Build.VERSION.SDK_INT);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MiteFenApplication app = (MiteFenApplication) activity.getApplication();
        System.out.println("launcher: application " + app.getClass().getSimpleName()
                + ", graph " + (activity.getGraph() == app.getGraph() ? "shared" : "separate"));
        // The config is fetched at launch on the main looper's coroutine.
        for (int i = 0; i < 400 && app.getGraph().getConfig() == null; i++) {
            // Each round drains the main looper so the launch coroutine can resume, then sleeps 25
            // ms for the off-thread fetch. After 400 rounds, about 10 s, it gives up.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        ConfigSnapshot config = app.getGraph().getConfig();
        // The config may still be null after the wait, so the null branch prints a line instead of
        // dereferencing it.
        System.out.println(config == null ? "launcher: no remote config loaded" : "launcher: remote config \"" + config.title
                + "\" for " + config.packageName + ": initial coins " + config.appConfig.initialCredit + ", hair costs "
                + config.appConfig.catalog.hair.cost + ", ads " + (config.ads.adsEnabled ? "on" : "off")
                + ", update redirect " + (config.redirect.isRedirect ? "on" : "off"));
        System.out.println("launcher: subscription " + app.getGraph().getSubscriptionManager().getStateFlow().getValue()
                + ", plan " + app.getGraph().getCreditWallet().getAccount().getEntitlement().getValue());
        // LaunchRender.run prints a notice and returns at once if the graph has no config.
        LaunchRender.run(app.getGraph());
    }
}
