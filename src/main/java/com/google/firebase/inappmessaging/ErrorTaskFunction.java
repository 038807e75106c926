/*
 * Holds one TaskCompletionSource and, for each error reaching apply, casts it to Throwable and
 * passes both to FirebaseInAppMessaging.access$2600, returning its result.
 */
package com.google.firebase.inappmessaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.reactivex.functions.Function;

/** Convenience class to pass along errors for tasks */
/* package */
final class ErrorTaskFunction implements Function {
  private final TaskCompletionSource source;

  private ErrorTaskFunction(TaskCompletionSource source) {
    this.source = source;
  }

  public static Function create(TaskCompletionSource source) {
    return new ErrorTaskFunction(source);
  }

  @Override
  public final Object apply(Object throwable) {
    return FirebaseInAppMessaging.access$2600(source, (Throwable) throwable);
  }
}
