// Stand-in for the in-app messaging universal component interface.
package com.google.firebase.inappmessaging.a.a.a;

import android.app.Application;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.events.Subscriber;

import io.grpc.Channel;
import io.reactivex.flowables.ConnectableFlowable;

public interface zzd {
    Channel zzb();

    com.google.firebase.inappmessaging.a.zzbw zzc();

    ConnectableFlowable<String> zzd();

    com.google.firebase.inappmessaging.a.zza zze();

    AnalyticsConnector zzf();

    Subscriber zzg();

    com.google.firebase.inappmessaging.a.zzc zzh();

    com.google.firebase.inappmessaging.a.zzq zzi();

    com.google.firebase.inappmessaging.a.b.zza zzj();

    com.google.firebase.inappmessaging.a.zzbl zzk();

    Application zzl();

    com.google.firebase.inappmessaging.model.zzl zzm();
}
