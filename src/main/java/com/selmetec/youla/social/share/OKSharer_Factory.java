package com.selmetec.youla.social.share;

import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() creates a new OKSharer, pulling the schedulers factory and the sharing
 * analytics from their providers again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OKSharer_Factory implements Factory<OKSharer> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SharingAnalytics> analyticsProvider;

  public OKSharer_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SharingAnalytics> analyticsProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OKSharer get() {
    return newInstance(schedulersFactoryProvider.get(), analyticsProvider.get());
  }

  public static OKSharer_Factory create(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SharingAnalytics> analyticsProvider) {
    return new OKSharer_Factory(schedulersFactoryProvider, analyticsProvider);
  }

  /**
   * Use this when both dependencies are already at hand. It bypasses the providers and any scoping
   * they apply.
   */
  public static OKSharer newInstance(SchedulersFactory schedulersFactory,
      SharingAnalytics analytics) {
    return new OKSharer(schedulersFactory, analytics);
  }
}
