// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzv {
    public static Provider<io.reactivex.flowables.ConnectableFlowable<String>> zza(zzs p0, Provider<android.app.Application> p1, Provider<com.google.firebase.inappmessaging.a.zzm> p2) {
        return () -> io.reactivex.Flowable.<String>empty().publish();
    }
}
