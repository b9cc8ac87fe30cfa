/*
 * Builds ChooseProductViewModel objects from seven dependencies: resources, schedulers, an
 * adapter-item factory, a repository factory, current-user info, analytics and a product item
 * mapper. Each get() resolves all seven stored providers in constructor order and passes the
 * values through newInstance to the constructor. No view model is cached here, so each call
 * produces a new one.
 */
package com.selmetec.youla.choose_product;

import com.selmetec.youla.choose_product.contract.ChooseProductsAnalytics;
import com.selmetec.youla.choose_product.contract.api.ChooseProductRepositoryFactory;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseProductViewModel_Factory implements Factory<ChooseProductViewModel> {
  // One provider per constructor parameter. All of them are held unresolved until get() runs.
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  // Typed as the ChooseProductRepositoryFactory contract interface rather than the Impl class, so
  // the view model receives whatever implementation is bound to that interface.
  private final Provider<ChooseProductRepositoryFactory> repositoryFactoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<ChooseProductsAnalytics> analyticsProvider;

  // The item mapper is the last parameter. Its own factory in this package needs a
  // ResourceProvider and a CostFormatter.
  private final Provider<ProductEntityToChooseProductItemMapper> itemMapperProvider;

  public ChooseProductViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<ChooseProductRepositoryFactory> repositoryFactoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ChooseProductsAnalytics> analyticsProvider,
      Provider<ProductEntityToChooseProductItemMapper> itemMapperProvider) {
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.analyticsProvider = analyticsProvider;
    this.itemMapperProvider = itemMapperProvider;
  }

  @Override
  public ChooseProductViewModel get() {
    // Providers are resolved left to right. If any get() throws, the later ones are never called
    // and no view model is built. The order must match newInstance's positional parameters.
    return newInstance(resourceProvider.get(), schedulersFactoryProvider.get(), adapterItemFactoryProvider.get(), repositoryFactoryProvider.get(), currentUserInfoProvider.get(), analyticsProvider.get(), itemMapperProvider.get());
  }

  public static ChooseProductViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<ChooseProductRepositoryFactory> repositoryFactoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ChooseProductsAnalytics> analyticsProvider,
      Provider<ProductEntityToChooseProductItemMapper> itemMapperProvider) {
    return new ChooseProductViewModel_Factory(resourceProvider, schedulersFactoryProvider, adapterItemFactoryProvider, repositoryFactoryProvider, currentUserInfoProvider, analyticsProvider, itemMapperProvider);
  }

  // Direct construction path for callers that already hold all seven values. It adds nothing
  // beyond calling the constructor.
  public static ChooseProductViewModel newInstance(ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, YAdapterItemFactory adapterItemFactory,
      ChooseProductRepositoryFactory repositoryFactory, CurrentUserInfoProvider currentUserInfoProvider,
      ChooseProductsAnalytics analytics, ProductEntityToChooseProductItemMapper itemMapper) {
    return new ChooseProductViewModel(resourceProvider, schedulersFactory, adapterItemFactory, repositoryFactory, currentUserInfoProvider, analytics, itemMapper);
  }
}
