// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzv {
    public static javax.inject.Provider<io.reactivex.flowables.ConnectableFlowable<String>> zza(com.google.firebase.inappmessaging.a.a.b.zzs p0, javax.inject.Provider<android.app.Application> p1, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzm> p2) {
        return () -> io.reactivex.Flowable.<String>empty().publish();
    }
}
