/*
 * Builds a FirebaseInAppMessaging instance out of javax.inject Providers. The builder zza takes
 * four modules, checks that each one is set, and then calls the private constructor. The
 * constructor builds the providers in dependency order. Many of them are small nested adapters
 * that forward to the component held in builder.zzd and reject null results. Others come from
 * module factories, and many of those are wrapped in DoubleCheck.provider so their value is
 * created once and reused. zza() reads the final memoized provider, so every call on one zzb
 * instance yields the same FirebaseInAppMessaging object.
 */
package com.google.firebase.inappmessaging.a.a.a;

import android.app.Application;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.events.Subscriber;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.inappmessaging.CommonTypesProto;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.a.a.b.zzaa;
import com.google.firebase.inappmessaging.a.a.b.zzab;
import com.google.firebase.inappmessaging.a.a.b.zzac;
import com.google.firebase.inappmessaging.a.a.b.zzr;
import com.google.firebase.inappmessaging.a.zzbd;
import com.google.firebase.inappmessaging.a.zzbe;
import com.google.firebase.inappmessaging.a.zzbl;
import com.google.firebase.inappmessaging.a.zzbw;
import com.google.firebase.inappmessaging.a.zzo;
import com.google.firebase.inappmessaging.a.zzp;
import com.google.firebase.inappmessaging.a.zzq;
import com.google.firebase.inappmessaging.a.zzz;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.grpc.Channel;
import io.grpc.Metadata;
import io.reactivex.flowables.ConnectableFlowable;

import javax.inject.Provider;

public class zzb implements com.google.firebase.inappmessaging.a.a.a.zza {
  /**
   * Each field is set once in the constructor. Only firebaseInAppMessagingProvider is read after
   * construction, in zza(); the others exist to be passed into later factories.
   */
  private Provider<zzq> zzqProvider;
  private Provider<zzbw> schedulersProvider;
  private Provider<com.google.firebase.inappmessaging.a.zzj> zzjProvider;
  private Provider<com.google.firebase.inappmessaging.model.zzl> rateLimitProvider;
  private Provider<com.google.firebase.inappmessaging.a.zzb> zzbProvider;
  private Provider<ClearcutLogger> clearcutLoggerProvider;
  private Provider<com.google.firebase.inappmessaging.a.zza> zzaProvider;
  private Provider<zzz> zzzProvider;
  private Provider<Channel> channelProvider;
  private Provider<zzo> zzoProvider;
  private Provider<ConnectableFlowable<String>> stringFlowableProvider;
  private Provider<zzbe> zzbeProvider;
  private Provider<Subscriber> subscriberProvider;
  private Provider<com.google.firebase.inappmessaging.a.b.zza> analyticsEventsProvider;
  private Provider<CommonTypesProto> commonTypesProtoProvider;
  private Provider<Application> applicationProvider;
  private Provider<com.google.firebase.inappmessaging.a.zzc> zzcProvider;
  private Provider<zzbl> zzblProvider;
  private Provider<FirebaseInstanceId> firebaseInstanceIdProvider;
  private Provider<com.google.b.a.a.a.a.zzf.zza> grpcStubProvider;
  private Provider<Metadata> metadataProvider;
  private Provider<AnalyticsConnector> analyticsConnectorProvider;
  private Provider<FirebaseInAppMessaging> firebaseInAppMessagingProvider;
  private Provider<com.google.a.a.a.a.zza> sharedZzaProvider;

  /**
   * Order matters: each factory keeps the Provider fields it is given when it is built, so a
   * provider must be assigned before any later line passes it on. For example, channelProvider
   * comes before grpcStubProvider, grpcStubProvider before zzoProvider, and zzzProvider and
   * zzbeProvider before firebaseInAppMessagingProvider. Passing a field that is still null
   * would store null in that factory.
   */
  private zzb(zza builder) {
    // These are adapters over builder.zzd and are not wrapped in DoubleCheck. Each get() calls the
    // component again, so any caching depends on the component itself.
    this.stringFlowableProvider = new zzd(builder.zzd);
    this.zzcProvider = new zzg(builder.zzd);
    this.analyticsEventsProvider = new zzh(builder.zzd);
    this.channelProvider = new zzj(builder.zzd);
    // metadataProvider is not memoized. grpcStubProvider, which consumes it together with
    // channelProvider, is wrapped in DoubleCheck, so the stub itself is created at most once per
    // zzb.
    this.metadataProvider = zzab.zza(builder.zza);
    this.grpcStubProvider =
        DoubleCheck.provider(
            zzac.zza(builder.zza, channelProvider, metadataProvider));
    // zzoProvider depends only on the memoized stub, and is memoized too.
    this.zzoProvider =
        DoubleCheck.provider(zzp.zza(grpcStubProvider));
    this.applicationProvider = new zzf(builder.zzd);
    // Shared by zzjProvider and commonTypesProtoProvider, but not memoized, so the two may receive
    // separate values.
    this.sharedZzaProvider = com.google.firebase.inappmessaging.a.a.b.zzh.zza(builder.zzb);
    this.subscriberProvider = new zzi(builder.zzd);
    this.zzjProvider =
        com.google.firebase.inappmessaging.a.a.b.zzf.zza(
            builder.zzb, sharedZzaProvider, subscriberProvider);
    // This combines module builder.zzb with zzoProvider, applicationProvider and the unmemoized
    // zzjProvider. Wrapping it in DoubleCheck means that whatever zzjProvider yields at the first
    // get() is the value baked into the single zzb result.
    this.zzbProvider =
        DoubleCheck.provider(
            com.google.firebase.inappmessaging.a.a.b.zze.zza(
                builder.zzb,
                zzoProvider,
                applicationProvider,
                zzjProvider));
    // These are more pass-through adapters over the component. Each one is reused below by
    // zzzProvider or firebaseInAppMessagingProvider, and several are used by both.
    this.zzaProvider = new zzc(builder.zzd);
    this.schedulersProvider = new zzm(builder.zzd);
    this.zzqProvider = new zzk(builder.zzd);
    this.zzblProvider = new zzl(builder.zzd);
    this.rateLimitProvider = new zze(builder.zzd);
    this.commonTypesProtoProvider = com.google.firebase.inappmessaging.a.a.b.zzi.zza(builder.zzb, sharedZzaProvider);
    // zzzProvider takes ten providers in a fixed positional order. Argument order must match the
    // factory's parameter list, because several share a generic shape and swapping two of the same
    // type would still compile.
    this.zzzProvider =
        DoubleCheck.provider(
            zzbd.zza(
                stringFlowableProvider,
                zzcProvider,
                analyticsEventsProvider,
                zzbProvider,
                zzaProvider,
                schedulersProvider,
                zzqProvider,
                zzblProvider,
                rateLimitProvider,
                commonTypesProtoProvider));
    // The clearcut logger is built from module builder.zzc and the application, and is memoized so
    // zzbeProvider receives one instance.
    this.clearcutLoggerProvider =
        DoubleCheck.provider(zzr.zza(builder.zzc, applicationProvider));
    this.analyticsConnectorProvider = new AnalyticsConnectorProvider(builder.zzd);
    this.firebaseInstanceIdProvider = com.google.firebase.inappmessaging.a.a.b.zzg.zza(builder.zzb);
    // zzbeProvider combines builder.zzc with the logger, the analytics connector, the instance-id
    // provider from builder.zzb, and analyticsEventsProvider. It must be assigned before
    // firebaseInAppMessagingProvider, which takes it as its eighth argument.
    this.zzbeProvider =
        DoubleCheck.provider(
            com.google.firebase.inappmessaging.a.a.b.zzq.zza(
                builder.zzc,
                clearcutLoggerProvider,
                analyticsConnectorProvider,
                firebaseInstanceIdProvider,
                analyticsEventsProvider));
    // This is the root of the graph and the one provider zza() reads. Because it is memoized, the
    // nine providers it receives are resolved only when it is first asked for a value.
    this.firebaseInAppMessagingProvider =
        DoubleCheck.provider(
            com.google.firebase.inappmessaging.zzab.zza(
                zzzProvider,
                zzqProvider,
                analyticsEventsProvider,
                schedulersProvider,
                zzblProvider,
                zzcProvider,
                rateLimitProvider,
                zzbeProvider,
                zzjProvider));
  }

  /**
   * This is the only way to obtain a builder, since zza's constructor is private. Each call
   * returns a fresh, empty builder.
   */
  public static zza zzb() {
    return new zza();
  }

  @Override
  public final FirebaseInAppMessaging zza() {
    return firebaseInAppMessagingProvider.get();
  }

  /**
   * The four setters are overloads all named zza and are told apart only by parameter type. Each
   * rejects null through Preconditions.checkNotNull, which throws NullPointerException. Calling
   * one again replaces the earlier module.
   */
  public static final class zza {
    private zzaa zza;

    private com.google.firebase.inappmessaging.a.a.b.zzo zzc;

    private com.google.firebase.inappmessaging.a.a.b.zzd zzb;

    private com.google.firebase.inappmessaging.a.a.a.zzd zzd;

    private zza() {}

    /**
     * There are no defaults here, unlike the builder in zzc. The checks run in the order zza, zzb,
     * zzc, zzd, so the first unset module is the one reported. For example, with only zzd missing
     * the IllegalStateException message is zzd's canonical name followed by " must be set".
     */
    public final com.google.firebase.inappmessaging.a.a.a.zza zza() {
      if (zza == null) {
        throw new IllegalStateException(zzaa.class.getCanonicalName() + " must be set");
      }
      if (zzb == null) {
        throw new IllegalStateException(
            com.google.firebase.inappmessaging.a.a.b.zzd.class.getCanonicalName() + " must be set");
      }
      if (zzc == null) {
        throw new IllegalStateException(
            com.google.firebase.inappmessaging.a.a.b.zzo.class.getCanonicalName() + " must be set");
      }
      if (zzd == null) {
        throw new IllegalStateException(
            com.google.firebase.inappmessaging.a.a.a.zzd.class.getCanonicalName() + " must be set");
      }
      return new zzb(this);
    }

    /**
     * This stores the module read by zzjProvider, zzbProvider, commonTypesProtoProvider,
     * sharedZzaProvider and firebaseInstanceIdProvider in the constructor.
     */
    public final zza zza(com.google.firebase.inappmessaging.a.a.b.zzd appModule) {
      this.zzb = Preconditions.checkNotNull(appModule);
      return this;
    }

    public final zza zza(zzaa module) {
      this.zza = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * This stores the module used for clearcutLoggerProvider and zzbeProvider.
     */
    public final zza zza(com.google.firebase.inappmessaging.a.a.b.zzo metadataModule) {
      this.zzc = Preconditions.checkNotNull(metadataModule);
      return this;
    }

    /**
     * This stores the component that every nested adapter forwards to. Each adapter keeps this
     * reference and calls it on every get().
     */
    public final zza zza(com.google.firebase.inappmessaging.a.a.a.zzd dependencyComponent) {
      this.zzd = Preconditions.checkNotNull(dependencyComponent);
      return this;
    }
  }

  /**
   * This is the adapter pattern shared by every nested class below. It holds the component and, on
   * each get(), calls one component method. A null result is turned into a NullPointerException
   * carrying the given message instead of being passed on.
   */
  static final class AnalyticsConnectorProvider implements Provider<AnalyticsConnector> {
    private final com.google.firebase.inappmessaging.a.a.a.zzd zza;

    AnalyticsConnectorProvider(com.google.firebase.inappmessaging.a.a.a.zzd component) {
      this.zza = component;
    }

    @Override
    public final AnalyticsConnector get() {
      return Preconditions.checkNotNull(
          zza.zzf(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This forwards zzm(), and its value feeds rateLimitProvider in both zzzProvider and
   * firebaseInAppMessagingProvider.
   */
  static final class zze implements Provider<com.google.firebase.inappmessaging.model.zzl> {
    private final com.google.firebase.inappmessaging.a.a.a.zzd zza;

    zze(com.google.firebase.inappmessaging.a.a.a.zzd component) {
      this.zza = component;
    }

    @Override
    public final com.google.firebase.inappmessaging.model.zzl get() {
      return Preconditions.checkNotNull(
          zza.zzm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This forwards zzk() and backs zzblProvider.
   */
  static final class zzl implements Provider<zzbl> {
    private final com.google.firebase.inappmessaging.a.a.a.zzd zza;

    zzl(com.google.firebase.inappmessaging.a.a.a.zzd component) {
      this.zza = component;
    }

    @Override
    public final zzbl get() {
      return Preconditions.checkNotNull(
          zza.zzk(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This forwards zzi() and backs zzqProvider.
   */
  static final class zzk implements Provider<zzq> {
    private final com.google.firebase.inappmessaging.a.a.a.zzd zza;

    zzk(com.google.firebase.inappmessaging.a.a.a.zzd component) {
      this.zza = component;
    }

    @Override
    public final zzq get() {
      return Preconditions.checkNotNull(
          zza.zzi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This forwards zzc() and backs schedulersProvider.
   */
  static final class zzm implements Provider<zzbw> {
    private final com.google.firebase.inappmessaging.a.a.a.zzd zza;

    zzm(com.google.firebase.inappmessaging.a.a.a.zzd component) {
      this.zza = component;
    }

    @Override
    public final zzbw get() {
      return Preconditions.checkNotNull(
          zza.zzc(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This forwards zze() and is passed only to zzbd as zzaProvider.
   */
  static final class zzc implements Provider<com.google.firebase.inappmessaging.a.zza> {
    private final com.google.firebase.inappmessaging.a.a.a.zzd zza;

    zzc(com.google.firebase.inappmessaging.a.a.a.zzd component) {
      this.zza = component;
    }

    @Override
    public final com.google.firebase.inappmessaging.a.zza get() {
      return Preconditions.checkNotNull(
          zza.zze(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This forwards zzg() and is consumed only by zzjProvider.
   */
  static final class zzi implements Provider<Subscriber> {
    private final com.google.firebase.inappmessaging.a.a.a.zzd zza;

    zzi(com.google.firebase.inappmessaging.a.a.a.zzd component) {
      this.zza = component;
    }

    @Override
    public final Subscriber get() {
      return Preconditions.checkNotNull(
          zza.zzg(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This forwards zzl(). The application it returns is shared by zzbProvider and
   * clearcutLoggerProvider.
   */
  static final class zzf implements Provider<Application> {
    private final com.google.firebase.inappmessaging.a.a.a.zzd zza;

    zzf(com.google.firebase.inappmessaging.a.a.a.zzd component) {
      this.zza = component;
    }

    @Override
    public final Application get() {
      return Preconditions.checkNotNull(
          zza.zzl(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards zzb(). In zzb this provider is passed to zzac before grpcStubProvider is memoized.
   */
  static final class zzj implements Provider<Channel> {
    private final com.google.firebase.inappmessaging.a.a.a.zzd zza;

    zzj(com.google.firebase.inappmessaging.a.a.a.zzd component) {
      this.zza = component;
    }

    @Override
    public final Channel get() {
      return Preconditions.checkNotNull(
          zza.zzb(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This forwards zzj(). analyticsEventsProvider is the one adapter handed to zzbd, zzq and the
   * root factory all three.
   */
  static final class zzh implements Provider<com.google.firebase.inappmessaging.a.b.zza> {
    private final com.google.firebase.inappmessaging.a.a.a.zzd zza;

    zzh(com.google.firebase.inappmessaging.a.a.a.zzd component) {
      this.zza = component;
    }

    @Override
    public final com.google.firebase.inappmessaging.a.b.zza get() {
      return Preconditions.checkNotNull(
          zza.zzj(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This forwards zzh() and backs zzcProvider.
   */
  static final class zzg implements Provider<com.google.firebase.inappmessaging.a.zzc> {
    private final com.google.firebase.inappmessaging.a.a.a.zzd zza;

    zzg(com.google.firebase.inappmessaging.a.a.a.zzd component) {
      this.zza = component;
    }

    @Override
    public final com.google.firebase.inappmessaging.a.zzc get() {
      return Preconditions.checkNotNull(
          zza.zzh(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards zzd(). stringFlowableProvider is the first provider in zzbd's argument list.
   */
  static final class zzd implements Provider<ConnectableFlowable<String>> {
    private final com.google.firebase.inappmessaging.a.a.a.zzd zza;

    zzd(com.google.firebase.inappmessaging.a.a.a.zzd component) {
      this.zza = component;
    }

    @Override
    public final ConnectableFlowable<String> get() {
      return Preconditions.checkNotNull(
          zza.zzd(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
