// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a;

import javax.inject.Provider;

public final class zzi {
    public static Provider<zzc> zza(Provider<zzbf> p0, Provider<android.app.Application> p1, Provider<com.google.firebase.inappmessaging.a.b.zza> p2) {
        return zzc::new;
    }
}
