// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzq {
    public static Provider<com.google.firebase.inappmessaging.a.zzbe> zza(zzo p0, Provider<com.google.android.gms.clearcut.ClearcutLogger> p1, Provider<com.google.firebase.analytics.connector.AnalyticsConnector> p2, Provider<com.google.firebase.iid.FirebaseInstanceId> p3, Provider<com.google.firebase.inappmessaging.a.b.zza> p4) {
        return com.google.firebase.inappmessaging.a.zzbe::new;
    }
}
