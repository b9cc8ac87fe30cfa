/*
 * Builds LotteryExternalRouterImpl instances for Dagger from four dependency providers. create
 * wraps the providers, get resolves them and hands the values to newInstance, and newInstance
 * calls the router constructor. The providers are stored at construction and read only inside get,
 * so nothing is resolved until a router is requested.
 */
package com.selmetec.youla.lottery;

import com.selmetec.youla.actions.YActionHandler;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryExternalRouterImpl_Factory implements Factory<LotteryExternalRouterImpl> {
  /**
   * Held as providers rather than values so that resolution happens on each get call; none of the
   * four fields change after construction.
   */
  private final Provider<YActionHandler> actionHandlerProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public LotteryExternalRouterImpl_Factory(Provider<YActionHandler> actionHandlerProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.actionHandlerProvider = actionHandlerProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public LotteryExternalRouterImpl get() {
    // Each call resolves all four providers in constructor-argument order and builds a new router.
    // This class caches nothing, so any sharing of dependencies depends on the providers
    // themselves.
    return newInstance(actionHandlerProvider.get(), productsRepositoryProvider.get(), schedulersFactoryProvider.get(), resourceProviderProvider.get());
  }

  public static LotteryExternalRouterImpl_Factory create(
      Provider<YActionHandler> actionHandlerProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new LotteryExternalRouterImpl_Factory(actionHandlerProvider, productsRepositoryProvider, schedulersFactoryProvider, resourceProviderProvider);
  }

  /**
   * Arguments pass straight through by position, so a change to the router constructor's parameter
   * order has to be mirrored here and in get.
   */
  public static LotteryExternalRouterImpl newInstance(YActionHandler actionHandler,
      ProductsRepository productsRepository, SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider) {
    return new LotteryExternalRouterImpl(actionHandler, productsRepository, schedulersFactory, resourceProvider);
  }
}
