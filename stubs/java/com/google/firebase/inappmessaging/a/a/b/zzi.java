// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzi {
    public static javax.inject.Provider<com.google.firebase.inappmessaging.CommonTypesProto> zza(com.google.firebase.inappmessaging.a.a.b.zzd p0, javax.inject.Provider<com.google.a.a.a.a.zza> p1) {
        return com.google.firebase.inappmessaging.CommonTypesProto::new;
    }
}
