// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a;

public final class zzy {
    public static javax.inject.Provider<com.google.firebase.inappmessaging.a.zzq> zza(javax.inject.Provider<com.google.firebase.inappmessaging.a.zzbf> p0) {
        return com.google.firebase.inappmessaging.a.zzq::new;
    }
}
