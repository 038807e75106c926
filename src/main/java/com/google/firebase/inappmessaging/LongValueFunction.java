package com.google.firebase.inappmessaging;

import io.reactivex.functions.Function;

/** Function on a long value, delegated to the messaging class. */
/* package */
final class LongValueFunction implements Function {
  /**
   * Holds no state, so one shared instance is reused.
   */
  private static final LongValueFunction INSTANCE = new LongValueFunction();

  private LongValueFunction() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object apply(Object aLong) {
    // Input that is not a Long throws ClassCastException here.
    return FirebaseInAppMessaging.access$4100((Long) aLong);
  }
}
