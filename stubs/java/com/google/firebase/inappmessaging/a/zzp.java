// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a;

public final class zzp {
    public static javax.inject.Provider<com.google.firebase.inappmessaging.a.zzo> zza(javax.inject.Provider<com.google.b.a.a.a.a.zzf.zza> p0) {
        return com.google.firebase.inappmessaging.a.zzo::new;
    }
}
