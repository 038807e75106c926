// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a;

public final class zzbd {
    public static javax.inject.Provider<com.google.firebase.inappmessaging.a.zzz> zza(javax.inject.Provider<io.reactivex.flowables.ConnectableFlowable<String>> p0, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzc> p1, javax.inject.Provider<com.google.firebase.inappmessaging.a.b.zza> p2, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzb> p3, javax.inject.Provider<com.google.firebase.inappmessaging.a.zza> p4, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzbw> p5, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzq> p6, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzbl> p7, javax.inject.Provider<com.google.firebase.inappmessaging.model.zzl> p8, javax.inject.Provider<com.google.firebase.inappmessaging.CommonTypesProto> p9) {
        return com.google.firebase.inappmessaging.a.zzz::new;
    }
}
