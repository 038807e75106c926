// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzq {
    public static javax.inject.Provider<com.google.firebase.inappmessaging.a.zzbe> zza(com.google.firebase.inappmessaging.a.a.b.zzo p0, javax.inject.Provider<com.google.android.gms.clearcut.ClearcutLogger> p1, javax.inject.Provider<com.google.firebase.analytics.connector.AnalyticsConnector> p2, javax.inject.Provider<com.google.firebase.iid.FirebaseInstanceId> p3, javax.inject.Provider<com.google.firebase.inappmessaging.a.b.zza> p4) {
        return com.google.firebase.inappmessaging.a.zzbe::new;
    }
}
