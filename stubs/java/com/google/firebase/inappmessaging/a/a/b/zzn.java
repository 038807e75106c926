// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzn {
    public static javax.inject.Provider<android.app.Application> zza(com.google.firebase.inappmessaging.a.a.b.zzm p0) {
        return p0::zza;
    }
}
