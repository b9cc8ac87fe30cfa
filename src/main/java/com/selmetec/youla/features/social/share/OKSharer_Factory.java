/*
 * Builds OKSharer instances for Dagger from three providers: a schedulers factory, a Context and
 * sharing analytics. create stores the providers in a new factory. Each get reads all three
 * providers and hands the values to newInstance, which calls the OKSharer constructor, so every
 * get call yields a new sharer.
 */
package com.selmetec.youla.features.social.share;

import android.content.Context;

import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata lists ApplicationContext as a qualifier used by this type's dependencies, and the
 * factory adds no scope.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class OKSharer_Factory implements Factory<OKSharer> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharingAnalytics> analyticsProvider;

  private OKSharer_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Context> contextProvider, Provider<SharingAnalytics> analyticsProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OKSharer get() {
    // The providers are read in the order of the OKSharer constructor's parameters.
    return newInstance(schedulersFactoryProvider.get(), contextProvider.get(), analyticsProvider.get());
  }

  public static OKSharer_Factory create(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Context> contextProvider, Provider<SharingAnalytics> analyticsProvider) {
    return new OKSharer_Factory(schedulersFactoryProvider, contextProvider, analyticsProvider);
  }

  public static OKSharer newInstance(SchedulersFactory schedulersFactory, Context context,
      SharingAnalytics analytics) {
    return new OKSharer(schedulersFactory, context, analytics);
  }
}
