// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a;

import javax.inject.Provider;

public final class zzy {
    public static Provider<zzq> zza(Provider<zzbf> p0) {
        return zzq::new;
    }
}
