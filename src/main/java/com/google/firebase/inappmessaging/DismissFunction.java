/*
 * Binds a messaging instance and a FiamDismissType so that each item passed to apply is cast to
 * zzb and forwarded with them to FirebaseInAppMessaging.access$2900.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging.FiamDismissType;

import io.reactivex.functions.Function;

/** Convenience class to pass along dismiss type along with dismiss */
/* package */
final class DismissFunction implements Function {

  private final FirebaseInAppMessaging messaging;
  private final FiamDismissType type;

  private DismissFunction(FirebaseInAppMessaging messaging, FiamDismissType type) {
    this.messaging = messaging;
    this.type = type;
  }

  public static Function create(FirebaseInAppMessaging messaging, FiamDismissType type) {
    return new DismissFunction(messaging, type);
  }

  @Override
  public final Object apply(Object pojo) {
    return FirebaseInAppMessaging.access$2900(messaging, type, (com.google.b.a.a.a.zza.zzb) pojo);
  }
}
