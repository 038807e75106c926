// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzi {
    public static Provider<com.google.firebase.inappmessaging.CommonTypesProto> zza(zzd p0, Provider<com.google.a.a.a.a.zza> p1) {
        return com.google.firebase.inappmessaging.CommonTypesProto::new;
    }
}
