// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a;

import javax.inject.Provider;

public final class zzp {
    public static Provider<zzo> zza(Provider<com.google.b.a.a.a.a.zzf.zza> p0) {
        return zzo::new;
    }
}
