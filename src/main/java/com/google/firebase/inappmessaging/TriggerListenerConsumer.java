/*
 * Captures one zzb value at creation, then for each InAppMessageTriggerListener it receives calls
 * FirebaseInAppMessaging.access$2800 with that value and the listener.
 */
package com.google.firebase.inappmessaging;

import io.reactivex.functions.Consumer;

/** Passes a message to each trigger listener it receives. */
/* package */
final class TriggerListenerConsumer implements Consumer {
  private final com.google.b.a.a.a.zza.zzb message;

  private TriggerListenerConsumer(com.google.b.a.a.a.zza.zzb message) {
    this.message = message;
  }

  public static Consumer create(com.google.b.a.a.a.zza.zzb message) {
    return new TriggerListenerConsumer(message);
  }

  @Override
  public final void accept(Object o) {
    FirebaseInAppMessaging.access$2800(message, (InAppMessageTriggerListener) o);
  }
}
