// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzf {
    public static Provider<com.google.firebase.inappmessaging.a.zzj> zza(zzd p0, Provider<com.google.a.a.a.a.zza> p1, Provider<com.google.firebase.events.Subscriber> p2) {
        return com.google.firebase.inappmessaging.a.zzj::new;
    }
}
