// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value (io scheduler).
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzak {
    public static Provider<io.reactivex.Scheduler> zza(zzai p0) {
        return io.reactivex.schedulers.Schedulers::io;
    }
}
