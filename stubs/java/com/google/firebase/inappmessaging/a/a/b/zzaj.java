// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value (computation scheduler).
package com.google.firebase.inappmessaging.a.a.b;

public final class zzaj {
    public static javax.inject.Provider<io.reactivex.Scheduler> zza(com.google.firebase.inappmessaging.a.a.b.zzai p0) {
        return io.reactivex.schedulers.Schedulers::computation;
    }
}
