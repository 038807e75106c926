package com.google.firebase.inappmessaging;

import io.reactivex.functions.Predicate;

/** Predicate on a boolean value, delegated to the messaging instance. */
/* package */
final class BooleanValuePredicate implements Predicate {
  /**
   * Holds no state, so one shared instance is reused.
   */
  private static final BooleanValuePredicate INSTANCE = new BooleanValuePredicate();

  private BooleanValuePredicate() {}

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public final boolean test(Object aBoolean) {
    // Input that is not a Boolean throws ClassCastException here.
    return FirebaseInAppMessaging.access$4200((Boolean) aBoolean);
  }
}
