// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a;

import javax.inject.Provider;

public final class zzbd {
    public static Provider<zzz> zza(Provider<io.reactivex.flowables.ConnectableFlowable<String>> p0, Provider<zzc> p1, Provider<com.google.firebase.inappmessaging.a.b.zza> p2, Provider<zzb> p3, Provider<zza> p4, Provider<zzbw> p5, Provider<zzq> p6, Provider<zzbl> p7, Provider<com.google.firebase.inappmessaging.model.zzl> p8, Provider<com.google.firebase.inappmessaging.CommonTypesProto> p9) {
        return zzz::new;
    }
}
