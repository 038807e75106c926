// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a;

public final class zzbv {
    public static javax.inject.Provider<com.google.firebase.inappmessaging.a.zzbl> zza(javax.inject.Provider<com.google.firebase.inappmessaging.a.zzbf> p0, javax.inject.Provider<com.google.firebase.inappmessaging.a.b.zza> p1) {
        return com.google.firebase.inappmessaging.a.zzbl::new;
    }
}
