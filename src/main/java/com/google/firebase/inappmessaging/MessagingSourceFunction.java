package com.google.firebase.inappmessaging;

import io.reactivex.functions.Function;

/** Function that ignores its input and delegates to the messaging instance. */
/* package */
final class MessagingSourceFunction implements Function {
  private final FirebaseInAppMessaging messaging;

  private MessagingSourceFunction(FirebaseInAppMessaging messaging) {
    this.messaging = messaging;
  }

  /**
   * Each call makes a new function bound to the given instance.
   */
  public static Function create(FirebaseInAppMessaging messaging) {
    return new MessagingSourceFunction(messaging);
  }

  @Override
  public final Object apply(Object whatever) {
    // The input is ignored, so the result depends only on the stored instance.
    return FirebaseInAppMessaging.access$4300(messaging);
  }
}
