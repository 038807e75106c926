package com.google.firebase.inappmessaging;

import io.reactivex.functions.Function;

/** Maps a message together with a stored string key. */
/* package */
final class StringKeyFunction implements Function {
  /**
   * Fixed at creation and passed on with every message.
   */
  private final String key;

  private StringKeyFunction(String key) {
    this.key = key;
  }

  public static Function create(String key) {
    return new StringKeyFunction(key);
  }

  @Override
  public final Object apply(Object message) {
    // Input must be a zze rather than the zzb used elsewhere. Other types throw
    // ClassCastException.
    return FirebaseInAppMessaging.access$3500(key, (com.google.b.a.a.a.a.zze) message);
  }
}
