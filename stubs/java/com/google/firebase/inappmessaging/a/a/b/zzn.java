// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzn {
    public static Provider<android.app.Application> zza(zzm p0) {
        return p0::zza;
    }
}
