/*
 * Single stateless instance: apply casts its input to zzb and returns
 * FirebaseInAppMessaging.access$4000 of it, with no messaging instance captured.
 */
package com.google.firebase.inappmessaging;

import io.reactivex.functions.Function;

/** Maps a message through the messaging instance. */
/* package */
final class MessageProtoMapper implements Function {
  private static final MessageProtoMapper INSTANCE = new MessageProtoMapper();

  private MessageProtoMapper() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object apply(Object protoMessage) {
    return FirebaseInAppMessaging.access$4000((com.google.b.a.a.a.zza.zzb) protoMessage);
  }
}
