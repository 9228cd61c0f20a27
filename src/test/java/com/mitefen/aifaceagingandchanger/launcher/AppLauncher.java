package com.mitefen.aifaceagingandchanger.launcher;

import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start command: runs LaunchApp (MainActivity under Robolectric) through JUnitCore.
 * mvn -q test-compile exec:java -Dexec.classpathScope=test \
 *     -Dexec.mainClass=com.mitefen.aifaceagingandchanger.launcher.AppLauncher
 */
public final class AppLauncher {
    private AppLauncher() {}

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        JUnitCore core = new JUnitCore();
        core.addListener(new TextListener(System.out));
        Result result = core.run(LaunchApp.class);
        System.out.println("launcher: run=" + result.getRunCount() + " failed=" + result.getFailureCount());
        // Robolectric leaves a non-daemon main thread running: exec:java would wait for it for ever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
