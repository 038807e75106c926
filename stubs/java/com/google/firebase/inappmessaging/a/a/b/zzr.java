// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzr {
    public static Provider<com.google.android.gms.clearcut.ClearcutLogger> zza(zzo p0, Provider<android.app.Application> p1) {
        return () -> com.google.android.gms.clearcut.ClearcutLogger.anonymousLogger(p1.get(), "FIREBASE_INAPPMESSAGING");
    }
}
