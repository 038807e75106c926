// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzag {
    public static Provider<com.google.firebase.inappmessaging.a.zzbf> zza(zzad p0, Provider<android.app.Application> p1) {
        return com.google.firebase.inappmessaging.a.zzbf::new;
    }
}
