/*
 * Supplies StoreRouter objects to dependency injection from four stored Providers. create() wraps
 * the providers without calling them. Each get() then asks every provider for a value and passes
 * the four results to newInstance(), which runs the StoreRouter constructor and returns a new
 * object every time.
 */
package com.selmetec.youla.store.domain.router;

import com.selmetec.youla.filters.api.presentation.FastFiltersFragmentProvider;
import com.selmetec.youla.presentation.provider.MarketIntentProvider;
import com.selmetec.youla.presentation.router.StoreExternalRouter;
import com.selmetec.youla.presentation.utils.BrowserHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata means no scope is recorded for StoreRouter, unlike the store-scoped edit
 * router in the same package.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreRouter_Factory implements Factory<StoreRouter> {
  private final Provider<StoreExternalRouter> storeExternalRouterProvider;

  private final Provider<BrowserHelper> browserHelperProvider;

  private final Provider<MarketIntentProvider> marketIntentProviderProvider;

  private final Provider<FastFiltersFragmentProvider> fastFiltersFragmentProviderProvider;

  private StoreRouter_Factory(Provider<StoreExternalRouter> storeExternalRouterProvider,
      Provider<BrowserHelper> browserHelperProvider,
      Provider<MarketIntentProvider> marketIntentProviderProvider,
      Provider<FastFiltersFragmentProvider> fastFiltersFragmentProviderProvider) {
    this.storeExternalRouterProvider = storeExternalRouterProvider;
    this.browserHelperProvider = browserHelperProvider;
    this.marketIntentProviderProvider = marketIntentProviderProvider;
    this.fastFiltersFragmentProviderProvider = fastFiltersFragmentProviderProvider;
  }

  @Override
  public StoreRouter get() {
    // Providers are resolved in constructor order: external router, browser helper, intent
    // provider, then fast-filters provider. If a provider throws, construction stops and the
    // exception reaches the caller of get().
    return newInstance(storeExternalRouterProvider.get(), browserHelperProvider.get(), marketIntentProviderProvider.get(), fastFiltersFragmentProviderProvider.get());
  }

  public static StoreRouter_Factory create(Provider<StoreExternalRouter> storeExternalRouterProvider,
      Provider<BrowserHelper> browserHelperProvider,
      Provider<MarketIntentProvider> marketIntentProviderProvider,
      Provider<FastFiltersFragmentProvider> fastFiltersFragmentProviderProvider) {
    return new StoreRouter_Factory(storeExternalRouterProvider, browserHelperProvider, marketIntentProviderProvider, fastFiltersFragmentProviderProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build a router without a factory or
   * providers.
   */
  public static StoreRouter newInstance(StoreExternalRouter storeExternalRouter,
      BrowserHelper browserHelper, MarketIntentProvider marketIntentProvider,
      FastFiltersFragmentProvider fastFiltersFragmentProvider) {
    return new StoreRouter(storeExternalRouter, browserHelper, marketIntentProvider, fastFiltersFragmentProvider);
  }
}
