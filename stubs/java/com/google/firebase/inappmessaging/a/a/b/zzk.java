// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzk {
    public static javax.inject.Provider<com.google.firebase.analytics.connector.AnalyticsConnector> zza(com.google.firebase.inappmessaging.a.a.b.zzj p0) {
        return p0::zza;
    }
}
