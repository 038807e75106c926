// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a;

public final class zzi {
    public static javax.inject.Provider<com.google.firebase.inappmessaging.a.zzc> zza(javax.inject.Provider<com.google.firebase.inappmessaging.a.zzbf> p0, javax.inject.Provider<android.app.Application> p1, javax.inject.Provider<com.google.firebase.inappmessaging.a.b.zza> p2) {
        return com.google.firebase.inappmessaging.a.zzc::new;
    }
}
