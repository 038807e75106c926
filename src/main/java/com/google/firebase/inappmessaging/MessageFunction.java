/*
 * Holds a messaging instance; apply casts each input to zzb, passes both to
 * FirebaseInAppMessaging.access$3300 and returns that result unchanged.
 */
package com.google.firebase.inappmessaging;

import io.reactivex.functions.Function;

/** Maps a message through the messaging instance. */
/* package */
final class MessageFunction implements Function {
  private final FirebaseInAppMessaging messaging;

  private MessageFunction(FirebaseInAppMessaging messaging) {
    this.messaging = messaging;
  }

  /**
   * Each call returns a new instance bound to the given messaging object.
   */
  public static Function create(FirebaseInAppMessaging messaging) {
    return new MessageFunction(messaging);
  }

  @Override
  public final Object apply(Object pojo) {
    return FirebaseInAppMessaging.access$3300(messaging, (com.google.b.a.a.a.zza.zzb) pojo);
  }
}
