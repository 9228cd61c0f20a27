// Stand-in for Play Core's parcel helper (Play Core is not served here): writes a Parcelable that may be null.
package com.google.android.gms.internal.playcore_hsdp;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzc {
    private zzc() {}

    public static void zzc(Parcel parcel, Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }
}
