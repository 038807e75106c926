// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzr {
    public static javax.inject.Provider<com.google.android.gms.clearcut.ClearcutLogger> zza(com.google.firebase.inappmessaging.a.a.b.zzo p0, javax.inject.Provider<android.app.Application> p1) {
        return () -> com.google.android.gms.clearcut.ClearcutLogger.anonymousLogger(p1.get(), "FIREBASE_INAPPMESSAGING");
    }
}
