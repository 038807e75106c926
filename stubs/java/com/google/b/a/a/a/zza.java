// Stand-in for a missing Dagger module of the in-app messaging library and its message type.
package com.google.b.a.a.a;

public class zza {

    /** A message that in-app messaging shows, known by its id. */
    public static class zzb {
        private final String zza;

        public zzb(String id) {
            this.zza = id;
        }

        public String zza() {
            return zza;
        }
    }
}
