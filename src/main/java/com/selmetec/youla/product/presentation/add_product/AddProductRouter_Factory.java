/*
 * Builds AddProductRouter objects from a StoreExternalRouter and a YSupportHelper. The
 * constructor, or the static create, stores one provider for each. get() reads both, store router
 * first, and hands them to newInstance, which calls the AddProductRouter constructor with the same
 * two values in the same order.
 */
package com.selmetec.youla.product.presentation.add_product;

import com.selmetec.youla.providers.StoreExternalRouter;
import com.selmetec.youla.providers.YSupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata(
    
)
@DaggerGenerated
public final class AddProductRouter_Factory implements Factory<AddProductRouter> {
  private final Provider<StoreExternalRouter> storeExternalRouterProvider;

  private final Provider<YSupportHelper> supportHelperProvider;

  public AddProductRouter_Factory(Provider<StoreExternalRouter> storeExternalRouterProvider,
      Provider<YSupportHelper> supportHelperProvider) {
    this.storeExternalRouterProvider = storeExternalRouterProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  @Override
  public AddProductRouter get() {
    // Nothing is cached here and the scope entry above is empty, so every call yields a new
    // router. If the support helper provider throws, the store router has already been fetched but
    // goes unused.
    return newInstance(storeExternalRouterProvider.get(), supportHelperProvider.get());
  }

  public static AddProductRouter_Factory create(
      Provider<StoreExternalRouter> storeExternalRouterProvider,
      Provider<YSupportHelper> supportHelperProvider) {
    return new AddProductRouter_Factory(storeExternalRouterProvider, supportHelperProvider);
  }

  public static AddProductRouter newInstance(StoreExternalRouter storeExternalRouter,
      YSupportHelper supportHelper) {
    return new AddProductRouter(storeExternalRouter, supportHelper);
  }
}
