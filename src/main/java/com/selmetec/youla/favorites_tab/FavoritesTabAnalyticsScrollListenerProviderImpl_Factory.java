/*
 * Builds FavoritesTabAnalyticsScrollListenerProviderImpl objects from a provider of
 * FavoritesTabAnalyticsAdShowHandler. Together with FavoritesTabAnalyticsAdShowHandler_Factory and
 * FavoritesTabAnalyticsImpl_Factory it forms a chain: analytics feeds the ad show handler, and the
 * handler feeds this scroll listener provider, which can then fill the fragment's
 * analyticsScrollListener field.
 */
package com.selmetec.youla.favorites_tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabAnalyticsScrollListenerProviderImpl_Factory
    implements Factory<FavoritesTabAnalyticsScrollListenerProviderImpl> {
  private final Provider<FavoritesTabAnalyticsAdShowHandler> adShowHandlerProvider;

  public FavoritesTabAnalyticsScrollListenerProviderImpl_Factory(
      Provider<FavoritesTabAnalyticsAdShowHandler> adShowHandlerProvider) {
    this.adShowHandlerProvider = adShowHandlerProvider;
  }

  @Override
  public FavoritesTabAnalyticsScrollListenerProviderImpl get() {
    // A Dagger Factory is itself a Provider, so the component can pass
    // FavoritesTabAnalyticsAdShowHandler_Factory directly as adShowHandlerProvider, making each
    // call here build a new handler.
    return newInstance(adShowHandlerProvider.get());
  }

  public static FavoritesTabAnalyticsScrollListenerProviderImpl_Factory create(
      Provider<FavoritesTabAnalyticsAdShowHandler> adShowHandlerProvider) {
    return new FavoritesTabAnalyticsScrollListenerProviderImpl_Factory(adShowHandlerProvider);
  }

  public static FavoritesTabAnalyticsScrollListenerProviderImpl newInstance(
      FavoritesTabAnalyticsAdShowHandler adShowHandler) {
    return new FavoritesTabAnalyticsScrollListenerProviderImpl(adShowHandler);
  }
}
