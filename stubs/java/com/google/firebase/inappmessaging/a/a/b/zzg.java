// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzg {
    public static javax.inject.Provider<com.google.firebase.iid.FirebaseInstanceId> zza(com.google.firebase.inappmessaging.a.a.b.zzd p0) {
        return com.google.firebase.iid.FirebaseInstanceId::getInstance;
    }
}
