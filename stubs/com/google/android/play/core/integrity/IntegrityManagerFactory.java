// Stand-in for the Play Integrity API (needs Google Play): a manager that issues a plain,
// unsigned token naming the nonce, the cloud project and the package it was asked for.
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {}

    public static IntegrityManager create(Context context) {
        return new IntegrityManager(context.getPackageName());
    }
}
