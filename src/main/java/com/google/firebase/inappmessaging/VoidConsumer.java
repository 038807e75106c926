package com.google.firebase.inappmessaging;

import io.reactivex.functions.Consumer;

/**
 * Consumer that ignores its input and delegates to the messaging class.
 */
/* package */
final class VoidConsumer implements Consumer {
  /**
   * Holds no state, so one shared instance is reused.
   */
  private static final VoidConsumer INSTANCE = new VoidConsumer();

  private VoidConsumer() {}

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public final void accept(Object voidd) {
    // The received value is discarded and nothing from it is passed on.
    FirebaseInAppMessaging.access$4700();
  }
}
