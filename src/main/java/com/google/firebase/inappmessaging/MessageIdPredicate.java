/*
 * Keeps a string fixed at creation and tests each zzb input by calling
 * FirebaseInAppMessaging.access$3600 with the string first and the input second.
 */
package com.google.firebase.inappmessaging;

import io.reactivex.functions.Predicate;

/** Tests a message against a stored string. */
/* package */
final class MessageIdPredicate implements Predicate {
  private final String messageId;

  private MessageIdPredicate(String messageId) {
    this.messageId = messageId;
  }

  public static Predicate create(String messageId) {
    return new MessageIdPredicate(messageId);
  }

  @Override
  public final boolean test(Object protoMessage) {
    return FirebaseInAppMessaging.access$3600(messageId, (com.google.b.a.a.a.zza.zzb) protoMessage);
  }
}
