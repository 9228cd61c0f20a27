/*
 * FilenameFilter whose test is chosen by kind: 0 uses CrashlyticsReportPersistence.c, and any
 * other value uses CrashlyticsReportPersistence.d.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    /**
     * Any value other than 0 falls into the default branch.
     */
    public final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch (kind) {
            case 0:
                return CrashlyticsReportPersistence.c(file, name);
            default:
                return CrashlyticsReportPersistence.d(file, name);
        }
    }
}
