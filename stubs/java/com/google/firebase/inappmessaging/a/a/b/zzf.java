// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzf {
    public static javax.inject.Provider<com.google.firebase.inappmessaging.a.zzj> zza(com.google.firebase.inappmessaging.a.a.b.zzd p0, javax.inject.Provider<com.google.a.a.a.a.zza> p1, javax.inject.Provider<com.google.firebase.events.Subscriber> p2) {
        return com.google.firebase.inappmessaging.a.zzj::new;
    }
}
