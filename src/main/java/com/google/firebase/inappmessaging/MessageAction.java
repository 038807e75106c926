/*
 * Captures a messaging instance and a zzb value; running the Action passes both to
 * FirebaseInAppMessaging.access$3400 and does nothing else.
 */
package com.google.firebase.inappmessaging;

import io.reactivex.functions.Action;

/** Convenience class for invoking inAppMessage action */
/* package */
final class MessageAction implements Action {
  private final FirebaseInAppMessaging messaging;
  private final com.google.b.a.a.a.zza.zzb message;

  private MessageAction(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message) {
    this.messaging = messaging;
    this.message = message;
  }

  /**
   * Each call returns a new instance holding the given pair.
   */
  public static Action create(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message) {
    return new MessageAction(messaging, message);
  }

  @Override
  public final void run() {
    FirebaseInAppMessaging.access$3400(messaging, message);
  }
}
