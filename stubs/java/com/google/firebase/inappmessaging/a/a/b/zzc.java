// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzc {
    public static Provider<com.google.firebase.inappmessaging.a.zza> zza(com.google.b.a.a.a.zza p0, Provider<com.google.firebase.analytics.connector.AnalyticsConnector> p1) {
        return com.google.firebase.inappmessaging.a.zza::new;
    }
}
