/*
 * Implements the component interface zzd, whose methods are the ones zzb's adapters forward to.
 * The builder zza collects ten modules: two must be supplied, and the rest default to new
 * instances. The constructor then wires providers, most of them memoized by DoubleCheck. The
 * accessor methods return those memoized values, so one zzc instance hands out the same objects
 * each time. The exceptions are zzj() and zzm(), which build a new object on every call.
 */
package com.google.firebase.inappmessaging.a.a.a;

import android.app.Application;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inappmessaging.a.a.b.zzad;
import com.google.firebase.inappmessaging.a.a.b.zzae;
import com.google.firebase.inappmessaging.a.a.b.zzaf;
import com.google.firebase.inappmessaging.a.a.b.zzag;
import com.google.firebase.inappmessaging.a.a.b.zzah;
import com.google.firebase.inappmessaging.a.a.b.zzai;
import com.google.firebase.inappmessaging.a.a.b.zzaj;
import com.google.firebase.inappmessaging.a.a.b.zzak;
import com.google.firebase.inappmessaging.a.a.b.zzal;
import com.google.firebase.inappmessaging.a.a.b.zzam;
import com.google.firebase.inappmessaging.a.a.b.zzan;
import com.google.firebase.inappmessaging.a.a.b.zzj;
import com.google.firebase.inappmessaging.a.a.b.zzk;
import com.google.firebase.inappmessaging.a.a.b.zzl;
import com.google.firebase.inappmessaging.a.a.b.zzn;
import com.google.firebase.inappmessaging.a.a.b.zzs;
import com.google.firebase.inappmessaging.a.a.b.zzv;
import com.google.firebase.inappmessaging.a.a.b.zzw;
import com.google.firebase.inappmessaging.a.a.b.zzx;
import com.google.firebase.inappmessaging.a.a.b.zzy;
import com.google.firebase.inappmessaging.a.a.b.zzz;
import com.google.firebase.inappmessaging.a.zzbf;
import com.google.firebase.inappmessaging.a.zzbl;
import com.google.firebase.inappmessaging.a.zzbv;
import com.google.firebase.inappmessaging.a.zzbw;
import com.google.firebase.inappmessaging.a.zzbx;
import com.google.firebase.inappmessaging.a.zzi;
import com.google.firebase.inappmessaging.a.zzm;
import com.google.firebase.inappmessaging.a.zzq;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.grpc.Channel;
import io.reactivex.Scheduler;
import io.reactivex.flowables.ConnectableFlowable;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class zzc implements zzd {
  /**
   * These fields are assigned only in the constructor. The provider fields are what the accessor
   * methods read.
   */
  private Provider<String> stringProvider;
  private Provider<Channel> channelProvider;
  private Provider<zzbw> schedulersProvider;
  private Provider<ConnectableFlowable<String>> stringFlowableProvider;
  private Provider<com.google.firebase.inappmessaging.a.zza> zzaProvider;
  private Provider<AnalyticsConnector> analyticsConnectorProvider;
  private Provider<Subscriber> subscriberProvider;
  private Provider<com.google.firebase.inappmessaging.a.zzc> zzcProvider;
  private Provider<zzq> zzqProvider;
  private zzam zzamModule;
  private Provider<zzbl> zzblProvider;
  private Provider<Application> applicationProvider;
  private Provider<zzm> zzmProvider;
  private zzah zzahModule;

  /**
   * As in zzb, every provider must be assigned before a later line uses it. For example,
   * applicationProvider is used by stringFlowableProvider, the impression store, zzqProvider and
   * activityProvider.
   */
  private zzc(zza builder) {
    // The string from module builder.zza is memoized and feeds the channel factory, so the channel
    // and anything built from it see one value.
    this.stringProvider = DoubleCheck.provider(zzz.zza(builder.zza));
    this.channelProvider =
        DoubleCheck.provider(
            zzy.zza(builder.zza, stringProvider));
    // The three scheduler providers are locals because only schedulersProvider needs them. Each is
    // memoized, so the combined zzbw receives a fixed trio.
    Provider<Scheduler> ioSchedulerProvider = DoubleCheck.provider(zzak.zza(builder.zzb));
    Provider<Scheduler> computationSchedulerProvider =
        DoubleCheck.provider(zzaj.zza(builder.zzb));
    Provider<Scheduler> mainSchedulerProvider = DoubleCheck.provider(zzal.zza(builder.zzb));
    this.schedulersProvider =
        DoubleCheck.provider(
            zzbx.zza(ioSchedulerProvider, computationSchedulerProvider, mainSchedulerProvider));
    // applicationProvider must come before stringFlowableProvider, the three builder.zzh
    // factories, and zzcProvider, which all take it as an argument.
    this.applicationProvider = DoubleCheck.provider(zzn.zza(builder.zzc));
    this.zzmProvider = DoubleCheck.provider(zzw.zza(builder.zzd));
    this.stringFlowableProvider =
        DoubleCheck.provider(
            zzv.zza(
                builder.zze, applicationProvider, zzmProvider));
    this.analyticsConnectorProvider =
        DoubleCheck.provider(zzk.zza(builder.zzf));
    this.zzaProvider =
        DoubleCheck.provider(
            com.google.firebase.inappmessaging.a.a.b.zzc.zza(builder.zzg, analyticsConnectorProvider));
    DoubleCheck.provider(
        com.google.firebase.inappmessaging.a.a.b.zza.zza(
            builder.zzg, zzaProvider));
    this.subscriberProvider = DoubleCheck.provider(zzl.zza(builder.zzf));
    DoubleCheck.provider(
        com.google.firebase.inappmessaging.a.a.b.zzb.zza(
            builder.zzg, zzaProvider));
    // Module builder.zzh yields three distinct providers from the same application through zzae,
    // zzaf and zzag. impressionStoreProvider and activityProvider share the zzbf type, so passing
    // the wrong one would still compile.
    Provider<zzbf> impressionStoreProvider =
        DoubleCheck.provider(
            zzae.zza(builder.zzh, applicationProvider));
    // Not memoized, so zzcProvider and zzblProvider may each receive their own value from zzan.
    Provider<com.google.firebase.inappmessaging.a.b.zza> analyticsEventsProvider =
        zzan.zza(builder.zzi);
    this.zzcProvider =
        DoubleCheck.provider(
            zzi.zza(
                impressionStoreProvider, applicationProvider, analyticsEventsProvider));
    // The zzaf result is memoized inline and handed straight to zzy, so it has no field of its
    // own.
    this.zzqProvider =
        DoubleCheck.provider(
            com.google.firebase.inappmessaging.a.zzy.zza(
                DoubleCheck.provider(zzaf.zza(builder.zzh, applicationProvider))));
    this.zzamModule = builder.zzi;
    DoubleCheck.provider(com.google.firebase.inappmessaging.model.zzk.zza());
    Provider<zzbf> activityProvider =
        DoubleCheck.provider(zzag.zza(builder.zzh, applicationProvider));
    // zzblProvider pairs activityProvider with the unmemoized analyticsEventsProvider. Because it
    // is memoized, the analytics value it gets is fixed at its first get().
    this.zzblProvider =
        DoubleCheck.provider(zzbv.zza(activityProvider, analyticsEventsProvider));
    this.zzahModule = builder.zzj;
  }

  /**
   * This returns a fresh builder, which is the only way to construct zzc.
   */
  public static zza zza() {
    return new zza();
  }

  @Override
  public final Channel zzb() {
    return channelProvider.get();
  }

  @Override
  public final ConnectableFlowable<String> zzd() {
    return stringFlowableProvider.get();
  }

  @Override
  public final com.google.firebase.inappmessaging.a.zza zze() {
    return zzaProvider.get();
  }

  @Override
  public final Subscriber zzg() {
    return subscriberProvider.get();
  }

  @Override
  public final zzq zzi() {
    return zzqProvider.get();
  }

  @Override
  public final com.google.firebase.inappmessaging.a.b.zza zzj() {
    return Preconditions.checkNotNull(
        new com.google.firebase.inappmessaging.a.b.zzb(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final zzbl zzk() {
    return zzblProvider.get();
  }

  @Override
  public final Application zzl() {
    return applicationProvider.get();
  }

  @Override
  public final com.google.firebase.inappmessaging.model.zzl zzm() {
    return Preconditions.checkNotNull(
     com.google.firebase.inappmessaging.model.zzl.zzd()
          .zza(1L)
          .zza("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY")
          .zzb(TimeUnit.DAYS.toMillis(1L))
          .zza(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final AnalyticsConnector zzf() {
    return analyticsConnectorProvider.get();
  }

  @Override
  public final com.google.firebase.inappmessaging.a.zzc zzh() {
    return zzcProvider.get();
  }

  @Override
  public final zzbw zzc() {
    return schedulersProvider.get();
  }

  /**
   * Only three of the ten modules have setters here. The other seven are always created by zza()
   * with their no-argument constructors.
   */
  public static final class zza {
    private zzx zza;

    private com.google.firebase.inappmessaging.a.a.b.zzm zzc;

    private com.google.b.a.a.a.zza zzg;

    private zzj zzf;

    private zzs zze;

    private b.a.a.zza zzd;

    private zzai zzb;

    private zzad zzh;

    private zzam zzi;

    private zzah zzj;

    private zza() {}

    /**
     * Eight modules fall back to defaults, while zzc and zzf must be set. zzc is checked first, so
     * if both are missing the exception names zzm, the type of zzc. The defaults are written into
     * the builder's fields, so a second build call reuses those module instances.
     */
    public final zzd zza() {
      if (zza == null) {
        this.zza = new zzx();
      }
      if (zzb == null) {
        this.zzb = new zzai();
      }
      if (zzc == null) {
        throw new IllegalStateException(
            com.google.firebase.inappmessaging.a.a.b.zzm.class.getCanonicalName() + " must be set");
      }
      if (zzd == null) {
        this.zzd = new b.a.a.zza();
      }
      if (zze == null) {
        this.zze = new zzs();
      }
      if (zzf == null) {
        throw new IllegalStateException(zzj.class.getCanonicalName() + " must be set");
      }
      if (zzg == null) {
        this.zzg = new com.google.b.a.a.a.zza();
      }
      if (zzh == null) {
        this.zzh = new zzad();
      }
      if (zzi == null) {
        this.zzi = new zzam();
      }
      if (zzj == null) {
        this.zzj = new zzah();
      }
      return new zzc(this);
    }

    /**
     * This is required before building, and it feeds only applicationProvider through zzn.
     */
    public final zza zza(com.google.firebase.inappmessaging.a.a.b.zzm inAppModule) {
      this.zzc = Preconditions.checkNotNull(inAppModule);
      return this;
    }

    /**
     * This is optional, since build creates one if unset. It supplies zzaProvider through the zzc
     * factory.
     */
    public final zza zza(com.google.b.a.a.a.zza protoModule) {
      this.zzg = Preconditions.checkNotNull(protoModule);
      return this;
    }

    /**
     * This is required before building, and it backs both analyticsConnectorProvider and
     * subscriberProvider.
     */
    public final zza zza(zzj grpcModule) {
      this.zzf = Preconditions.checkNotNull(grpcModule);
      return this;
    }
  }
}
