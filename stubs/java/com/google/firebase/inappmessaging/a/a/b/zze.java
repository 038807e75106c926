// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zze {
    public static Provider<com.google.firebase.inappmessaging.a.zzb> zza(zzd p0, Provider<com.google.firebase.inappmessaging.a.zzo> p1, Provider<android.app.Application> p2, Provider<com.google.firebase.inappmessaging.a.zzj> p3) {
        return com.google.firebase.inappmessaging.a.zzb::new;
    }
}
