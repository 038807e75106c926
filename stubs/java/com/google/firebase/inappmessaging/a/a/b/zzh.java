// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzh {
    public static javax.inject.Provider<com.google.a.a.a.a.zza> zza(com.google.firebase.inappmessaging.a.a.b.zzd p0) {
        return com.google.a.a.a.a.zza::new;
    }
}
