// Stand-in for the in-app messaging entry class: it holds the graph's values, and its access$
// methods are the bodies of the adapters in this package.
package com.google.firebase.inappmessaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseInAppMessaging {
    private final com.google.firebase.inappmessaging.a.zzz zza;
    private final com.google.firebase.inappmessaging.a.zzq zzb;
    private final com.google.firebase.inappmessaging.a.b.zza zzc;
    private final com.google.firebase.inappmessaging.a.zzbw zzd;
    private final com.google.firebase.inappmessaging.a.zzbl zze;
    private final com.google.firebase.inappmessaging.a.zzc zzf;
    private final com.google.firebase.inappmessaging.model.zzl zzg;
    private final com.google.firebase.inappmessaging.a.zzbe zzh;
    private final com.google.firebase.inappmessaging.a.zzj zzi;

    /**
     * In this stub the constructor only stores its nine arguments, whereas the library's
     * FirebaseInAppMessaging constructor also subscribes to its stream of triggered messages, so
     * building one here starts no listening.
     */
    FirebaseInAppMessaging(com.google.firebase.inappmessaging.a.zzz zzz,
            com.google.firebase.inappmessaging.a.zzq zzq,
            com.google.firebase.inappmessaging.a.b.zza events,
            com.google.firebase.inappmessaging.a.zzbw schedulers,
            com.google.firebase.inappmessaging.a.zzbl zzbl,
            com.google.firebase.inappmessaging.a.zzc zzc,
            com.google.firebase.inappmessaging.model.zzl rateLimit,
            com.google.firebase.inappmessaging.a.zzbe zzbe,
            com.google.firebase.inappmessaging.a.zzj zzj) {
        this.zza = zzz;
        this.zzb = zzq;
        this.zzc = events;
        this.zzd = schedulers;
        this.zze = zzbl;
        this.zzf = zzc;
        this.zzg = rateLimit;
        this.zzh = zzbe;
        this.zzi = zzj;
    }

    public enum FiamDismissType {
    }

    public enum FiamErrorReason {
    }

    static Object access$2500(TaskCompletionSource source) {
        source.setResult(null);
        return source.getTask();
    }

    static Object access$2600(TaskCompletionSource source, Throwable error) {
        source.setException(error instanceof Exception ? (Exception) error : new RuntimeException(error));
        return source.getTask();
    }

    static void access$2700(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message) {
    }

    static void access$2800(com.google.b.a.a.a.zza.zzb message, InAppMessageTriggerListener listener) {
        listener.zza(message);
    }

    static Object access$2900(FirebaseInAppMessaging messaging, FiamDismissType type, com.google.b.a.a.a.zza.zzb message) {
        return message;
    }

    static void access$3000(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message, FiamDismissType type) {
    }

    static Object access$3100(FirebaseInAppMessaging messaging, FiamErrorReason reason, com.google.b.a.a.a.zza.zzb message) {
        return message;
    }

    static void access$3200(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message, FiamErrorReason reason) {
    }

    static Object access$3300(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message) {
        return message;
    }

    static void access$3400(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message) {
    }

    static Object access$3500(String key, com.google.b.a.a.a.a.zze message) {
        return message;
    }

    static boolean access$3600(String messageId, com.google.b.a.a.a.zza.zzb message) {
        return messageId.equals(message.zza());
    }

    static Object access$3700(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message) {
        return message;
    }

    static void access$3800(FirebaseInAppMessaging messaging, com.google.b.a.a.a.zza.zzb message) {
    }

    static void access$3900() {
    }

    static Object access$4000(com.google.b.a.a.a.zza.zzb message) {
        return message;
    }

    static Object access$4100(Long value) {
        return value;
    }

    static boolean access$4200(Boolean value) {
        return value;
    }

    static Object access$4300(FirebaseInAppMessaging messaging) {
        return messaging;
    }

    static void access$4400() {
    }

    static void access$4500() {
    }

    static void access$4600() {
    }

    static void access$4700() {
    }
}
