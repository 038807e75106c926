/*
 * Shared stateless predicate keeping only TriggeringCondition values whose zza() is present and
 * prints as "ON_FOREGROUND".
 */
package com.google.firebase.inappmessaging;

import io.reactivex.functions.Predicate;

/** Convenience class for filtering on trigger type */
/* package */
final class ForegroundTriggerPredicate implements Predicate {
  private static final ForegroundTriggerPredicate INSTANCE = new ForegroundTriggerPredicate();

  private ForegroundTriggerPredicate() {}

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public final boolean test(Object o) {
    CommonTypesProto.TriggeringCondition triggeringCondition =
        (CommonTypesProto.TriggeringCondition) o;
    // The null check comes first, so a condition without zza() yields false instead of a
    // NullPointerException; the match on toString() is exact and case-sensitive.
    return triggeringCondition.zza() != null
        && triggeringCondition
            .zza()
            .toString()
            .equals("ON_FOREGROUND");
  }
}
