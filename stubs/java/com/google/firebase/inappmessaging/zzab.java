// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging;

public final class zzab {
    public static javax.inject.Provider<FirebaseInAppMessaging> zza(javax.inject.Provider<com.google.firebase.inappmessaging.a.zzz> p0, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzq> p1, javax.inject.Provider<com.google.firebase.inappmessaging.a.b.zza> p2, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzbw> p3, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzbl> p4, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzc> p5, javax.inject.Provider<com.google.firebase.inappmessaging.model.zzl> p6, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzbe> p7, javax.inject.Provider<com.google.firebase.inappmessaging.a.zzj> p8) {
        return () -> new FirebaseInAppMessaging(p0.get(), p1.get(), p2.get(), p3.get(), p4.get(), p5.get(), p6.get(), p7.get(), p8.get());
    }
}
