// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzan {
    public static javax.inject.Provider<com.google.firebase.inappmessaging.a.b.zza> zza(com.google.firebase.inappmessaging.a.a.b.zzam p0) {
        return com.google.firebase.inappmessaging.a.b.zzb::new;
    }
}
