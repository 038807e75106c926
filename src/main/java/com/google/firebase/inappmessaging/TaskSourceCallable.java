package com.google.firebase.inappmessaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/** Callable that delegates to the messaging class with a task completion source. */
/* package */
final class TaskSourceCallable implements Callable {
  /**
   * Fixed at creation, so repeated calls all hand over this same completion source.
   */
  private final TaskCompletionSource source;

  private TaskSourceCallable(TaskCompletionSource source) {
    this.source = source;
  }

  public static Callable create(TaskCompletionSource source) {
    return new TaskSourceCallable(source);
  }

  @Override
  public final Object call() throws Exception {
    // Any exception from the delegate propagates out of call().
    return FirebaseInAppMessaging.access$2500(source);
  }
}
