// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzae {
    public static javax.inject.Provider<com.google.firebase.inappmessaging.a.zzbf> zza(com.google.firebase.inappmessaging.a.a.b.zzad p0, javax.inject.Provider<android.app.Application> p1) {
        return com.google.firebase.inappmessaging.a.zzbf::new;
    }
}
