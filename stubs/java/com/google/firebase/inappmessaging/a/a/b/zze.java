// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zze {
    public static javax.inject.Provider<com.google.firebase.inappmessaging.a.zzb> zza(com.google.firebase.inappmessaging.a.a.b.zzd p0, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzo> p1, javax.inject.Provider<android.app.Application> p2, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzj> p3) {
        return com.google.firebase.inappmessaging.a.zzb::new;
    }
}
