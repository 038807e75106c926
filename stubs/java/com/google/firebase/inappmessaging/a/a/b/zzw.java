// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzw {
    public static Provider<com.google.firebase.inappmessaging.a.zzm> zza(b.a.a.zza p0) {
        return com.google.firebase.inappmessaging.a.zzm::new;
    }
}
