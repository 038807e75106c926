/*
 * Shared Consumer that ignores the value it receives and calls FirebaseInAppMessaging.access$4600.
 */
package com.google.firebase.inappmessaging;

import io.reactivex.functions.Consumer;

final class zzd implements Consumer {
    private static final zzd INSTANCE = new zzd();

    private zzd() {
    }

    public static Consumer zza() {
        return INSTANCE;
    }

    public final void accept(Object value) {
        FirebaseInAppMessaging.access$4600();
    }
}
