// Stand-in for the in-app messaging common proto types: only the triggering condition is used.
package com.google.firebase.inappmessaging;

public class CommonTypesProto {

    public static final class TriggeringCondition {
        public enum Trigger {
            ON_FOREGROUND
        }

        private final Trigger zza;

        public TriggeringCondition(Trigger trigger) {
            this.zza = trigger;
        }

        public Trigger zza() {
            return zza;
        }
    }
}
