/*
 * Creates FavoritesTabAnalyticsImpl objects from three providers: an analytics holder, favorite
 * analytics and main page analytics. get() reads all three and passes them to newInstance, which
 * calls the constructor in the same order. The resulting object is a concrete implementation that
 * can fill the FavoritesTabAnalytics dependency requested by the view model and ad show handler
 * factories.
 */
package com.selmetec.youla.favorites_tab;

import com.selmetec.youla.analitycs.AnalyticsHolder;
import com.selmetec.youla.analitycs.FavoriteAnalytics;
import com.selmetec.youla.analitycs.MainPage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabAnalyticsImpl_Factory
    implements Factory<FavoritesTabAnalyticsImpl> {
  private final Provider<AnalyticsHolder> holderProvider;

  private final Provider<FavoriteAnalytics> favoriteAnalyticsProvider;

  private final Provider<MainPage> mainPageProvider;

  public FavoritesTabAnalyticsImpl_Factory(
      Provider<AnalyticsHolder> holderProvider,
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<MainPage> mainPageProvider) {
    this.holderProvider = holderProvider;
    this.favoriteAnalyticsProvider = favoriteAnalyticsProvider;
    this.mainPageProvider = mainPageProvider;
  }

  @Override
  public FavoritesTabAnalyticsImpl get() {
    // Providers are read in the order holder, favorite analytics, main page; an exception from any
    // of them leaves no object built.
    return newInstance(
        holderProvider.get(), favoriteAnalyticsProvider.get(), mainPageProvider.get());
  }

  public static FavoritesTabAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> holderProvider,
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<MainPage> mainPageProvider) {
    return new FavoritesTabAnalyticsImpl_Factory(
        holderProvider, favoriteAnalyticsProvider, mainPageProvider);
  }

  /**
   * Lets wiring code build the implementation from ready instances, bypassing providers; nothing
   * is checked or cached here.
   */
  public static FavoritesTabAnalyticsImpl newInstance(
      AnalyticsHolder holder, FavoriteAnalytics favoriteAnalytics, MainPage mainPage) {
    return new FavoritesTabAnalyticsImpl(holder, favoriteAnalytics, mainPage);
  }
}
