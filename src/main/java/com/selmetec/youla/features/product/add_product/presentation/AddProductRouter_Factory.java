/*
 * Dagger factory for AddProductRouter, built from providers of its two dependencies. create()
 * wraps the providers in a factory, and each get() call pulls a value from both providers and
 * hands them to newInstance. newInstance builds the router directly from ready values, so a router
 * can also be made without the factory.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import com.selmetec.youla.presentation.router.StoreExternalRouter;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddProductRouter_Factory implements Factory<AddProductRouter>  {
  private final Provider<StoreExternalRouter> storeExternalRouterProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private AddProductRouter_Factory(Provider<StoreExternalRouter> storeExternalRouterProvider,
      Provider<SupportHelper> supportHelperProvider) {
    this.storeExternalRouterProvider = storeExternalRouterProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  @Override
  public AddProductRouter get() {
    // Nothing is cached here, so each get() call asks both providers again and builds a new
    // router. Any reuse depends on what the providers return.
    return newInstance(storeExternalRouterProvider.get(), supportHelperProvider.get());
  }

  public static AddProductRouter_Factory create(
      Provider<StoreExternalRouter> storeExternalRouterProvider,
      Provider<SupportHelper> supportHelperProvider) {
    return new AddProductRouter_Factory(storeExternalRouterProvider, supportHelperProvider);
  }

  public static AddProductRouter newInstance(StoreExternalRouter storeExternalRouter,
      SupportHelper supportHelper) {
    return new AddProductRouter(storeExternalRouter, supportHelper);
  }
}
