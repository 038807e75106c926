// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzh {
    public static Provider<com.google.a.a.a.a.zza> zza(zzd p0) {
        return com.google.a.a.a.a.zza::new;
    }
}
