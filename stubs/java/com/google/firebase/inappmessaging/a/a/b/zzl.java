// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzl {
    public static javax.inject.Provider<com.google.firebase.events.Subscriber> zza(com.google.firebase.inappmessaging.a.a.b.zzj p0) {
        return p0::zzb;
    }
}
