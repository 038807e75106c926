// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging;

import javax.inject.Provider;

public final class zzab {
    public static Provider<FirebaseInAppMessaging> zza(Provider<com.google.firebase.inappmessaging.a.zzz> p0, Provider<com.google.firebase.inappmessaging.a.zzq> p1, Provider<com.google.firebase.inappmessaging.a.b.zza> p2, Provider<com.google.firebase.inappmessaging.a.zzbw> p3, Provider<com.google.firebase.inappmessaging.a.zzbl> p4, Provider<com.google.firebase.inappmessaging.a.zzc> p5, Provider<com.google.firebase.inappmessaging.model.zzl> p6, Provider<com.google.firebase.inappmessaging.a.zzbe> p7, Provider<com.google.firebase.inappmessaging.a.zzj> p8) {
        return () -> new FirebaseInAppMessaging(p0.get(), p1.get(), p2.get(), p3.get(), p4.get(), p5.get(), p6.get(), p7.get(), p8.get());
    }
}
