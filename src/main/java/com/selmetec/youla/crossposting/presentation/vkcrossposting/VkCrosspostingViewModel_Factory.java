/*
 * Builds VkCrosspostingViewModel instances from five providers: interactor, schedulers factory,
 * resource provider, analytics and repository. create only stores the providers. Each get call
 * reads all five in that order and passes the results to the view model's constructor, so every
 * call yields a new view model. newInstance does the same construction from values the caller
 * supplies, with no providers involved.
 */
package com.selmetec.youla.crossposting.presentation.vkcrossposting;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.crossposting.analytics.VkCrosspostingAnalyticsImpl;
import com.selmetec.youla.crossposting.data.repository.VkCrosspostingRepository;
import com.selmetec.youla.crossposting.domain.interactor.VkCrosspostingInteractor;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VkCrosspostingViewModel_Factory implements Factory<VkCrosspostingViewModel> {
  private final Provider<VkCrosspostingInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<VkCrosspostingAnalyticsImpl> analyticsProvider;

  private final Provider<VkCrosspostingRepository> repositoryProvider;

  /**
   * Private, so create is the way to obtain a factory; nothing is read from the providers here.
   */
  private VkCrosspostingViewModel_Factory(
      Provider<VkCrosspostingInteractor> interactorProvider, 
      Provider<SchedulersFactory> schedulersFactoryProvider, 
      Provider<ResourceProvider> resourceProviderProvider, 
      Provider<VkCrosspostingAnalyticsImpl> analyticsProvider, 
      Provider<VkCrosspostingRepository> repositoryProvider) {  
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Reads the providers in constructor-argument order, and if any of them throws, no view model is
   * made. Since this uses new on every call, no instance is kept between calls, and any reuse has
   * to be arranged by the caller.
   */
  @Override
  public VkCrosspostingViewModel get() {  
    return new VkCrosspostingViewModel(interactorProvider.get(), schedulersFactoryProvider.get(), resourceProviderProvider.get(), analyticsProvider.get(), repositoryProvider.get());
  }

  public static VkCrosspostingViewModel_Factory create(
      Provider<VkCrosspostingInteractor> interactorProvider, 
      Provider<SchedulersFactory> schedulersFactoryProvider, 
      Provider<ResourceProvider> resourceProviderProvider, 
      Provider<VkCrosspostingAnalyticsImpl> analyticsProvider, 
      Provider<VkCrosspostingRepository> repositoryProvider) {  
    return new VkCrosspostingViewModel_Factory(interactorProvider, schedulersFactoryProvider, resourceProviderProvider, analyticsProvider, repositoryProvider);
  }

  /**
   * Constructs the view model directly from ready values, for callers that already have every
   * dependency and no providers.
   */
  public static VkCrosspostingViewModel newInstance(VkCrosspostingInteractor interactor, SchedulersFactory schedulersFactory, ResourceProvider resourceProvider, VkCrosspostingAnalyticsImpl analytics, VkCrosspostingRepository repository) {  
    return new VkCrosspostingViewModel(interactor, schedulersFactory, resourceProvider, analytics, repository);
  }
}
