/*
 * Binds one messaging instance and, for every item the Consumer receives, casts it to zzb and
 * calls FirebaseInAppMessaging.access$2700 with the pair.
 */
package com.google.firebase.inappmessaging;

import io.reactivex.functions.Consumer;

/** Passes each received message to the messaging instance. */
/* package */
final class MessageConsumer implements Consumer {
  private final FirebaseInAppMessaging messaging;

  private MessageConsumer(FirebaseInAppMessaging messaging) {
    this.messaging = messaging;
  }

  public static Consumer create(FirebaseInAppMessaging messaging) {
    return new MessageConsumer(messaging);
  }

  @Override
  public final void accept(Object o) {
    FirebaseInAppMessaging.access$2700(messaging, (com.google.b.a.a.a.zza.zzb) o);
  }
}
