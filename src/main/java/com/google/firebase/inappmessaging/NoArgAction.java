package com.google.firebase.inappmessaging;

import io.reactivex.functions.Action;

/** Action without arguments, delegated to the messaging class. */
/* package */
final class NoArgAction implements Action {
  /**
   * Holds no state, so one shared instance is reused.
   */
  private static final NoArgAction INSTANCE = new NoArgAction();

  private NoArgAction() {}

  public static Action getInstance() {
    return INSTANCE;
  }

  @Override
  public final void run() {
    // Takes no input, so every run makes the same call.
    FirebaseInAppMessaging.access$4400();
  }
}
