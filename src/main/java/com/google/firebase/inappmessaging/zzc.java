/*
 * Function that casts its argument to com.google.b.a.a.a.zza.zzb and passes it, with the
 * FirebaseInAppMessaging held at creation, to FirebaseInAppMessaging.access$3700.
 */
package com.google.firebase.inappmessaging;

import io.reactivex.functions.Function;

final class zzc implements Function {
    private final FirebaseInAppMessaging messaging;

    private zzc(FirebaseInAppMessaging messaging) {
        this.messaging = messaging;
    }

    public static Function zza(FirebaseInAppMessaging messaging) {
        return new zzc(messaging);
    }

    public final Object apply(Object value) {
        // A value of any other type fails the cast with a ClassCastException.
        return FirebaseInAppMessaging.access$3700(this.messaging, (com.google.b.a.a.a.zza.zzb) value);
    }
}
