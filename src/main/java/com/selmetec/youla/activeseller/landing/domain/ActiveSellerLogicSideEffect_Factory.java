/*
 * Builds an ActiveSellerLogicSideEffect from six dependencies, each pulled from its own
 * javax.inject Provider. The constructor and create only store the providers, and nothing is
 * resolved until get is called. Each get call asks every provider once and passes the six results,
 * in a fixed order, to newInstance. newInstance is the one place that calls the constructor, so
 * the provider path and direct callers build the object the same way.
 */
package com.selmetec.youla.activeseller.landing.domain;

import com.selmetec.youla.activeseller.landing.data.ActiveSellerRepository;
import com.selmetec.youla.activeseller.landing.data.ActiveSellerStorage;
import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerAnalytics;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerLogicSideEffect_Factory implements Factory<ActiveSellerLogicSideEffect> {
  /**
   * Providers are read on each get, so whether the same repository or storage is reused across
   * calls depends on how these providers were bound, not on this class.
   */
  private final Provider<ActiveSellerRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SupportLinkProvider> supportLinkProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActiveSellerAnalytics> analyticsProvider;

  private final Provider<ActiveSellerStorage> storageProvider;

  public ActiveSellerLogicSideEffect_Factory(Provider<ActiveSellerRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActiveSellerAnalytics> analyticsProvider,
      Provider<ActiveSellerStorage> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.supportLinkProvider = supportLinkProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ActiveSellerLogicSideEffect get() {
    // Nothing is cached here, so two get calls produce two distinct ActiveSellerLogicSideEffect
    // objects, each with freshly requested dependencies.
    return newInstance(repositoryProvider.get(), schedulersFactoryProvider.get(), supportLinkProvider.get(), resourceProvider.get(), analyticsProvider.get(), storageProvider.get());
  }

  public static ActiveSellerLogicSideEffect_Factory create(
      Provider<ActiveSellerRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActiveSellerAnalytics> analyticsProvider,
      Provider<ActiveSellerStorage> storageProvider) {
    return new ActiveSellerLogicSideEffect_Factory(repositoryProvider, schedulersFactoryProvider, supportLinkProvider, resourceProvider, analyticsProvider, storageProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the object without going through
   * providers.
   */
  public static ActiveSellerLogicSideEffect newInstance(ActiveSellerRepository repository,
      SchedulersFactory schedulersFactory, SupportLinkProvider supportLinkProvider,
      ResourceProvider resourceProvider, ActiveSellerAnalytics analytics,
      ActiveSellerStorage storage) {
    return new ActiveSellerLogicSideEffect(repository, schedulersFactory, supportLinkProvider, resourceProvider, analytics, storage);
  }
}
