// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzl {
    public static Provider<com.google.firebase.events.Subscriber> zza(zzj p0) {
        return p0::zzb;
    }
}
