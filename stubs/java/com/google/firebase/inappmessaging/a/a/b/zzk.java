// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzk {
    public static Provider<com.google.firebase.analytics.connector.AnalyticsConnector> zza(zzj p0) {
        return p0::zza;
    }
}
