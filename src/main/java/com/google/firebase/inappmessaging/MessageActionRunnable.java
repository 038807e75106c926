/*
 * Same shape as MessageAction, but run forwards the messaging instance and zzb value to
 * FirebaseInAppMessaging.access$3800 instead of access$3400.
 */
package com.google.firebase.inappmessaging;

import io.reactivex.functions.Action;

/** Convenience class for invoking inAppMessage action */
/* package */
final class MessageActionRunnable implements Action {
  private final FirebaseInAppMessaging messaging;
  private final com.google.b.a.a.a.zza.zzb message;

  private MessageActionRunnable(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message) {
    this.messaging = messaging;
    this.message = message;
  }

  /**
   * Neither argument is validated; a null is stored and only reaches access$3800 when run
   * executes.
   */
  public static Action create(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message) {
    return new MessageActionRunnable(messaging, message);
  }

  @Override
  public final void run() {
    FirebaseInAppMessaging.access$3800(messaging, message);
  }
}
