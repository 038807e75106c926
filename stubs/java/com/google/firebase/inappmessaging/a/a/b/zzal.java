// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value (main-thread scheduler).
package com.google.firebase.inappmessaging.a.a.b;

public final class zzal {
    public static javax.inject.Provider<io.reactivex.Scheduler> zza(com.google.firebase.inappmessaging.a.a.b.zzai p0) {
        return () -> io.reactivex.schedulers.Schedulers.from(new android.os.Handler(android.os.Looper.getMainLooper())::post);
    }
}
