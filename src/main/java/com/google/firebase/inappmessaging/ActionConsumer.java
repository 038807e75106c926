package com.google.firebase.inappmessaging;

import io.reactivex.functions.Consumer;

/** Consumer that ignores its input and delegates to the messaging class. */
/* package */
final class ActionConsumer implements Consumer {
  /**
   * Holds no state, so one shared instance is reused.
   */
  private static final ActionConsumer INSTANCE = new ActionConsumer();

  private ActionConsumer() {}

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public final void accept(Object o) {
    // The received value is discarded and nothing from it is passed on.
    FirebaseInAppMessaging.access$4500();
  }
}
