// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a;

import javax.inject.Provider;

public final class zzbv {
    public static Provider<zzbl> zza(Provider<zzbf> p0, Provider<com.google.firebase.inappmessaging.a.b.zza> p1) {
        return zzbl::new;
    }
}
