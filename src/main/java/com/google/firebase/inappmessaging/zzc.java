package com.google.firebase.inappmessaging;

import io.reactivex.functions.Function;

/**
 * Function adapter that hands each value, together with the held instance, to
 * FirebaseInAppMessaging.
 */
final class zzc implements Function {
    private final FirebaseInAppMessaging zza;

    private zzc(FirebaseInAppMessaging messaging) {
        this.zza = messaging;
    }

    public static Function zza(FirebaseInAppMessaging messaging) {
        return new zzc(messaging);
    }

    /**
     * Any value of another type throws ClassCastException.
     */
    public final Object apply(Object value) {
        return FirebaseInAppMessaging.access$3700(this.zza, (com.google.b.a.a.a.zza.zzb) value);
    }
}
