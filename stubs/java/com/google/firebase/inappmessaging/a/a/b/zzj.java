// Stand-in for a missing Dagger module of the in-app messaging library; it holds the AnalyticsConnector and the Subscriber.
package com.google.firebase.inappmessaging.a.a.b;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.events.Subscriber;

public class zzj {
    private final AnalyticsConnector zza;
    private final Subscriber zzb;

    public zzj(AnalyticsConnector analyticsConnector, Subscriber subscriber) {
        this.zza = analyticsConnector;
        this.zzb = subscriber;
    }

    public AnalyticsConnector zza() {
        return zza;
    }

    public Subscriber zzb() {
        return zzb;
    }
}
