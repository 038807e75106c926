/*
 * Shared Action whose run calls FirebaseInAppMessaging.access$3900 and takes no input.
 */
package com.google.firebase.inappmessaging;

import io.reactivex.functions.Action;

final class zze implements Action {
    private static final zze INSTANCE = new zze();

    private zze() {
    }

    public static Action zza() {
        return INSTANCE;
    }

    public final void run() {
        FirebaseInAppMessaging.access$3900();
    }
}
