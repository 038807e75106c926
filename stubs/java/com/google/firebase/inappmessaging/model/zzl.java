// Stand-in for the in-app messaging rate limit (a count per key and time window).
package com.google.firebase.inappmessaging.model;

public class zzl {
    private final long zza;
    private final String zzb;
    private final long zzc;

    private zzl(long limit, String key, long timeToLiveMillis) {
        this.zza = limit;
        this.zzb = key;
        this.zzc = timeToLiveMillis;
    }

    public static zza zzd() {
        return new zza();
    }

    /** Builder: the count, the key and the time window in milliseconds. */
    public static final class zza {
        private long zza;
        private String zzb;
        private long zzc;

        public zza zza(long limit) {
            this.zza = limit;
            return this;
        }

        public zza zza(String key) {
            this.zzb = key;
            return this;
        }

        public zza zzb(long timeToLiveMillis) {
            this.zzc = timeToLiveMillis;
            return this;
        }

        public zzl zza() {
            return new zzl(zza, zzb, zzc);
        }
    }
}
