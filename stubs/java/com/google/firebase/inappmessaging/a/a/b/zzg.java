// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzg {
    public static Provider<com.google.firebase.iid.FirebaseInstanceId> zza(zzd p0) {
        return com.google.firebase.iid.FirebaseInstanceId::getInstance;
    }
}
