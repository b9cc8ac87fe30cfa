/*
 * Builds a BenefitsLogicSideEffect from five collaborators: the active seller repository, a
 * schedulers factory, a support link source, a resource provider and analytics. The factory holds
 * one provider per collaborator. Its get pulls each collaborator in turn and hands them, in that
 * fixed order, to the side effect's constructor through newInstance.
 */
package com.selmetec.youla.activeseller.benefits.domain.side_effect;

import com.selmetec.youla.activeseller.benefits.data.ActiveSellerRepository;
import com.selmetec.youla.activeseller.benefits.domain.provider.ActiveSellerAnalytics;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BenefitsLogicSideEffect_Factory implements Factory<BenefitsLogicSideEffect> {
  private final Provider<ActiveSellerRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SupportLinkProvider> supportLinkProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActiveSellerAnalytics> analyticsProvider;

  public BenefitsLogicSideEffect_Factory(Provider<ActiveSellerRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActiveSellerAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.supportLinkProvider = supportLinkProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BenefitsLogicSideEffect get() {
    // Providers are queried left to right on every call, repository first and analytics last, so
    // each get builds a new side effect and this factory caches no values.
    return newInstance(repositoryProvider.get(), schedulersFactoryProvider.get(), supportLinkProvider.get(), resourceProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point used when wiring the graph; it only stores the providers without calling
   * them, so no collaborator is obtained until get runs.
   */
  public static BenefitsLogicSideEffect_Factory create(
      Provider<ActiveSellerRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActiveSellerAnalytics> analyticsProvider) {
    return new BenefitsLogicSideEffect_Factory(repositoryProvider, schedulersFactoryProvider, supportLinkProvider, resourceProvider, analyticsProvider);
  }

  /**
   * Direct construction path that skips providers and takes already built collaborators in the
   * same order that get supplies them.
   */
  public static BenefitsLogicSideEffect newInstance(ActiveSellerRepository repository,
      SchedulersFactory schedulersFactory, SupportLinkProvider supportLinkProvider,
      ResourceProvider resourceProvider, ActiveSellerAnalytics analytics) {
    return new BenefitsLogicSideEffect(repository, schedulersFactory, supportLinkProvider, resourceProvider, analytics);
  }
}
