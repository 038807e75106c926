// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a;

public final class zzbx {
    public static javax.inject.Provider<com.google.firebase.inappmessaging.a.zzbw> zza(javax.inject.Provider<io.reactivex.Scheduler> p0, javax.inject.Provider<io.reactivex.Scheduler> p1, javax.inject.Provider<io.reactivex.Scheduler> p2) {
        return com.google.firebase.inappmessaging.a.zzbw::new;
    }
}
