/*
 * Stores a messaging instance, a zzb value and a FiamErrorReason, then on run passes the three, in
 * that argument order, to FirebaseInAppMessaging.access$3200.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging.FiamErrorReason;

import io.reactivex.functions.Action;

/** Convenience class for invoking on error action */
/* package */
final class ErrorReasonAction implements Action {
  private final FirebaseInAppMessaging messaging;
  private final com.google.b.a.a.a.zza.zzb message;
  private final FiamErrorReason reason;

  private ErrorReasonAction(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message, FiamErrorReason reason) {
    this.messaging = messaging;
    this.message = message;
    this.reason = reason;
  }

  /**
   * Each call builds a new action; the fields are final, so the captured reason cannot change
   * between creation and run.
   */
  public static Action create(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message, FiamErrorReason reason) {
    return new ErrorReasonAction(messaging, message, reason);
  }

  @Override
  public final void run() {
    FirebaseInAppMessaging.access$3200(messaging, message, reason);
  }
}
