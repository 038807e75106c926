/*
 * Binds a messaging instance and a FiamErrorReason; apply casts each input to zzb and forwards it
 * with them to FirebaseInAppMessaging.access$3100, returning that call's result.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging.FiamErrorReason;

import io.reactivex.functions.Function;

/**
 * Convenience class for passing along an error reason with a message
 */
/* package */
final class ErrorReasonFunction implements Function {
  private final FirebaseInAppMessaging messaging;
  private final FiamErrorReason reason;

  private ErrorReasonFunction(FirebaseInAppMessaging messaging, FiamErrorReason reason) {
    this.messaging = messaging;
    this.reason = reason;
  }

  public static Function create(FirebaseInAppMessaging messaging, FiamErrorReason reason) {
    return new ErrorReasonFunction(messaging, reason);
  }

  @Override
  public final Object apply(Object pojo) {
    return FirebaseInAppMessaging.access$3100(messaging, reason, (com.google.b.a.a.a.zza.zzb) pojo);
  }
}
