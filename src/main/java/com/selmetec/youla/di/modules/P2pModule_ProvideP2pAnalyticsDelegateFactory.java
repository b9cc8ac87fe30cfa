/*
 * Supplies a P2pAnalyticsDelegate by resolving P2pAnalytics, PushAnalytics and YTracker through
 * their providers on every get() and handing them to P2pModule.provideP2pAnalyticsDelegate. The
 * static provideP2pAnalyticsDelegate holds the module call and its null check. The factory keeps
 * no instance between calls.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.PushAnalytics;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.p2p.analytics.P2pAnalytics;
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class P2pModule_ProvideP2pAnalyticsDelegateFactory implements Factory<P2pAnalyticsDelegate> {
  private final P2pModule module;

  private final Provider<P2pAnalytics> p2pAnalyticsProvider;

  private final Provider<PushAnalytics> pushAnalyticsProvider;

  private final Provider<YTracker> trackerProvider;

  public P2pModule_ProvideP2pAnalyticsDelegateFactory(P2pModule module,
      Provider<P2pAnalytics> p2pAnalyticsProvider,
      Provider<PushAnalytics> pushAnalyticsProvider, Provider<YTracker> trackerProvider) {
    this.module = module;
    this.p2pAnalyticsProvider = p2pAnalyticsProvider;
    this.pushAnalyticsProvider = pushAnalyticsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public P2pAnalyticsDelegate get() {
    // The three dependencies are fetched in parameter order, p2pAnalytics first, each time get()
    // is called, so a new delegate is requested from the module every time.
    return provideP2pAnalyticsDelegate(module, p2pAnalyticsProvider.get(), pushAnalyticsProvider.get(), trackerProvider.get());
  }

  public static P2pModule_ProvideP2pAnalyticsDelegateFactory create(P2pModule module,
      Provider<P2pAnalytics> p2pAnalyticsProvider,
      Provider<PushAnalytics> pushAnalyticsProvider, Provider<YTracker> trackerProvider) {
    return new P2pModule_ProvideP2pAnalyticsDelegateFactory(module, p2pAnalyticsProvider, pushAnalyticsProvider, trackerProvider);
  }

  public static P2pAnalyticsDelegate provideP2pAnalyticsDelegate(P2pModule module,
      P2pAnalytics p2pAnalytics, PushAnalytics pushAnalytics, YTracker tracker) {
    P2pAnalyticsDelegate p2pAnalyticsDelegate = module.provideP2pAnalyticsDelegate(p2pAnalytics, pushAnalytics, tracker);
    // Rejects a null result from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(p2pAnalyticsDelegate, "Cannot return null from a non-@Nullable @Provides method");
  }
}
