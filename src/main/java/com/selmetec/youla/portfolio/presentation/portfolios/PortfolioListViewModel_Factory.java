/*
 * Builds PortfolioListViewModel instances for Dagger from five dependency providers. create
 * captures the providers. get resolves each one and passes the results to newInstance, which calls
 * the view model's constructor directly. newInstance can also be called on its own when the
 * dependencies are already at hand, which skips the providers entirely.
 */
package com.selmetec.youla.portfolio.presentation.portfolios;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.portfolio.data.PortfolioRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioListViewModel_Factory implements Factory<PortfolioListViewModel> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<PortfolioRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<UserServiceProvider> userServiceProviderProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  /**
   * Private; callers go through create, which keeps the same parameter order.
   */
  private PortfolioListViewModel_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<PortfolioRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserServiceProvider> userServiceProviderProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.userServiceProviderProvider = userServiceProviderProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
  }

  /**
   * Nothing is cached here: every call resolves all five providers again and returns a new view
   * model, so any reuse across calls has to come from whatever holds this factory.
   */
  @Override
  public PortfolioListViewModel get() {
    return newInstance(resourceProviderProvider.get(), repositoryProvider.get(), schedulersFactoryProvider.get(), userServiceProviderProvider.get(), currentUserInfoProviderProvider.get());
  }

  public static PortfolioListViewModel_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PortfolioRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserServiceProvider> userServiceProviderProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider) {
    return new PortfolioListViewModel_Factory(resourceProviderProvider, repositoryProvider, schedulersFactoryProvider, userServiceProviderProvider, currentUserInfoProviderProvider);
  }

  /**
   * Argument order follows the view model constructor: resource provider, repository, schedulers
   * factory, user service provider, then current user info provider.
   */
  public static PortfolioListViewModel newInstance(ResourceProvider resourceProvider,
      PortfolioRepository repository, SchedulersFactory schedulersFactory,
      UserServiceProvider userServiceProvider,
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new PortfolioListViewModel(resourceProvider, repository, schedulersFactory, userServiceProvider, currentUserInfoProvider);
  }
}
