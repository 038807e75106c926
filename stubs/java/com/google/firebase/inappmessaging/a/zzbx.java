// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a;

import javax.inject.Provider;

public final class zzbx {
    public static Provider<zzbw> zza(Provider<io.reactivex.Scheduler> p0, Provider<io.reactivex.Scheduler> p1, Provider<io.reactivex.Scheduler> p2) {
        return zzbw::new;
    }
}
