// Stand-in for Firebase Crashlytics' report persistence (no Firebase here): only the two report
// file-name filters the app's ReportFileFilter hands on to.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public final class CrashlyticsReportPersistence {
    private CrashlyticsReportPersistence() {}

    /** An event file still being written ends with "_"; finished ones do not. */
    public static boolean c(File directory, String name) {
        return name.startsWith("event") && !name.endsWith("_");
    }

    public static boolean d(File directory, String name) {
        return name.startsWith("event") && name.endsWith("_");
    }
}
