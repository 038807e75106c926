/*
 * Captures a messaging instance, a zzb value and a FiamDismissType at creation and, when the
 * Action runs, hands all three unchanged to FirebaseInAppMessaging.access$3000.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging.FiamDismissType;

import io.reactivex.functions.Action;

/**
 * Holds a message and dismiss type and passes them to the messaging class when run.
 */
/* package */
final class DismissAction implements Action {

  private final FirebaseInAppMessaging messaging;
  private final com.google.b.a.a.a.zza.zzb message;
  private final FiamDismissType type;

  private DismissAction(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message, FiamDismissType type) {
    this.messaging = messaging;
    this.message = message;
    this.type = type;
  }

  /**
   * Each call returns a new instance holding the given three values; no argument is checked for
   * null here, so a null only reaches access$3000 when run executes.
   */
  public static Action create(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message, FiamDismissType type) {
    return new DismissAction(messaging, message, type);
  }

  @Override
  public final void run() {
    FirebaseInAppMessaging.access$3000(messaging, message, type);
  }
}
