/*
 * Builds IslandProductExternalRouterImpl objects for Dagger from a login intent factory, the
 * product pager activity and a support helper. create is the only way to get a factory, because
 * the constructor is private and only stores the three providers. Each get resolves all three
 * providers anew and passes them through newInstance to the router constructor. The order is the
 * same everywhere: login intent factory, activity, then support helper.
 */
package com.selmetec.youla.features.product.details.presentation.island;

import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IslandProductExternalRouterImpl_Factory
    implements Factory<IslandProductExternalRouterImpl> {
  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<ProductPagerActivity> productPagerActivityProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  /**
   * Stores the providers without resolving them, so an unsatisfied binding fails only when get is
   * first called.
   */
  private IslandProductExternalRouterImpl_Factory(
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ProductPagerActivity> productPagerActivityProvider,
      Provider<SupportHelper> supportHelperProvider) {
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.productPagerActivityProvider = productPagerActivityProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  /**
   * Queries the three providers left to right. If one throws, the later ones are not queried and
   * no router is built. This factory holds no router between calls.
   */
  @Override
  public IslandProductExternalRouterImpl get() {
    return newInstance(
        loginIntentFactoryProvider.get(),
        productPagerActivityProvider.get(),
        supportHelperProvider.get());
  }

  public static IslandProductExternalRouterImpl_Factory create(
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ProductPagerActivity> productPagerActivityProvider,
      Provider<SupportHelper> supportHelperProvider) {
    return new IslandProductExternalRouterImpl_Factory(
        loginIntentFactoryProvider, productPagerActivityProvider, supportHelperProvider);
  }

  /**
   * Builds the router from instances the caller already holds, bypassing the providers, with
   * arguments in the same order as the constructor.
   */
  public static IslandProductExternalRouterImpl newInstance(
      LoginIntentFactory loginIntentFactory,
      ProductPagerActivity productPagerActivity,
      SupportHelper supportHelper) {
    return new IslandProductExternalRouterImpl(
        loginIntentFactory, productPagerActivity, supportHelper);
  }
}
