// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzb {
    public static javax.inject.Provider<Object> zza(com.google.b.a.a.a.zza p0, javax.inject.Provider<com.google.firebase.inappmessaging.a.zza> p1) {
        return Object::new;
    }
}
