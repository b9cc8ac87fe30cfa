/*
 * Adapts P2pModule.provideP2pAnalyticsDelegate into a Dagger factory that combines four analytics
 * collaborators into one P2pAnalyticsDelegate. create stores the module with providers for
 * P2pAnalytics, PushAnalytics, YTracker and PixelAnalytics. get resolves all four and passes them
 * to the static provideP2pAnalyticsDelegate, which calls the module and rejects a null result. The
 * factory keeps no instance of its own, so every get calls the module again.
 */
package com.selmetec.youla.features.p2p.di;

import com.selmetec.youla.analitycs.api.YTracker;
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics;
import com.selmetec.youla.base.push.analytics.PushAnalytics;
import com.selmetec.youla.p2p.analytics.P2pAnalytics;
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class P2pModule_ProvideP2pAnalyticsDelegateFactory implements Factory<P2pAnalyticsDelegate> {
  private final P2pModule module;

  private final Provider<P2pAnalytics> analyticsProvider;

  private final Provider<PushAnalytics> pushAnalyticsProvider;

  private final Provider<YTracker> trackerProvider;

  private final Provider<PixelAnalytics> pixelAnalyticsProvider;

  private P2pModule_ProvideP2pAnalyticsDelegateFactory(P2pModule module,
      Provider<P2pAnalytics> analyticsProvider, Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<YTracker> trackerProvider, Provider<PixelAnalytics> pixelAnalyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.pushAnalyticsProvider = pushAnalyticsProvider;
    this.trackerProvider = trackerProvider;
    this.pixelAnalyticsProvider = pixelAnalyticsProvider;
  }

  @Override
  public P2pAnalyticsDelegate get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // analytics, push, tracker, pixel. If one of them throws, the later ones are never asked.
    return provideP2pAnalyticsDelegate(module, analyticsProvider.get(), pushAnalyticsProvider.get(), trackerProvider.get(), pixelAnalyticsProvider.get());
  }

  public static P2pModule_ProvideP2pAnalyticsDelegateFactory create(P2pModule module,
      Provider<P2pAnalytics> analyticsProvider, Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<YTracker> trackerProvider, Provider<PixelAnalytics> pixelAnalyticsProvider) {
    return new P2pModule_ProvideP2pAnalyticsDelegateFactory(module, analyticsProvider, pushAnalyticsProvider, trackerProvider, pixelAnalyticsProvider);
  }

  public static P2pAnalyticsDelegate provideP2pAnalyticsDelegate(P2pModule instance,
      P2pAnalytics analytics, PushAnalytics pushAnalytics, YTracker tracker,
      PixelAnalytics pixelAnalytics) {
    // A null from the module method raises a NullPointerException here, because a provides method
    // may not return null unless it is marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideP2pAnalyticsDelegate(analytics, pushAnalytics, tracker, pixelAnalytics));
  }
}
