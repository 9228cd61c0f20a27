/*
 * Caches at most one loaded ad under one key, behind a single lock, for up to an hour.
 * tryBeginLoad claims the single load slot, store ends it, and take hands the ad over undestroyed;
 * clearEntry destroys whatever it drops.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SingleSlotCache<T extends LoadedAd> {
    public String key;
    public long storedAt;
    public T value;
    public final Object lock = new Object();
    public boolean loading;

    public final T take(String id) {
        synchronized (this.lock) {
            // 3,600,000 ms is one hour; an ad that old is destroyed before the key check, so take
            // returns null for it.
            if (this.value != null && System.currentTimeMillis() - this.storedAt >= 3600000L) {
                this.clearEntry();
            }

            if (Intrinsics.areEqual(this.key, id)) {
                T cached = this.value;
                this.value = null;
                this.key = null;
                return cached;
            } else {
                return null;
            }
        }
    }

    public final boolean tryBeginLoad(String id) {
        synchronized (this.lock) {
            if (this.value != null && System.currentTimeMillis() - this.storedAt >= 3600000L) {
                this.clearEntry();
            }

            // Only one load runs at a time, and a held ad for the same id also refuses a new load.
            if (this.loading) {
                return false;
            } else if (this.value == null || !Intrinsics.areEqual(this.key, id)) {
                this.clearEntry();
                this.loading = true;
                return true;
            } else {
                return false;
            }
        }
    }

    public final void store(String id, T ad) {
        synchronized (this.lock) {
            this.loading = false;
            // A null ad only ends the loading phase and keeps any previous entry.
            if (ad != null) {
                this.clearEntry();
                this.value = ad;
                this.key = id;
                this.storedAt = System.currentTimeMillis();
            }
        }
    }

    public final void clearEntry() {
        LoadedAd cached = this.value;
        if (cached != null) {
            try {
                cached.destroy();
            } catch (Throwable ignored) {
            }
        }

        this.value = null;
        this.key = null;
        this.storedAt = 0L;
    }
}
