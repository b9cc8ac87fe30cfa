/*
 * Dagger factory for AnalyticsFactory that hands over every analytics dependency lazily. create
 * keeps seven providers. Each get wraps every provider in a fresh DoubleCheck Lazy and passes the
 * seven wrappers to newInstance. As a result, building an AnalyticsFactory creates none of the
 * analytics objects themselves. Each one is fetched from its provider the first time the factory
 * calls get on the matching Lazy, then reused from that wrapper. Adding or reordering a dependency
 * means changing the fields, the constructor, create, get and newInstance together.
 */
package com.selmetec.youla.feed.impl;

import com.selmetec.youla.analitycs.AdvertAnalytics;
import com.selmetec.youla.analitycs.Bundle;
import com.selmetec.youla.analitycs.FavoriteAnalytics;
import com.selmetec.youla.features.feed.domain.analytics.CarouselAnalytics;
import com.selmetec.youla.analitycs.MainPage;
import com.selmetec.youla.analitycs.RecommendedSellerAnalytics;
import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsFactory_Factory implements Factory<AnalyticsFactory> {
  private final Provider<FavoriteAnalytics> favoriteAnalyticsProvider;

  /**
   * The requested type is the concrete SubscribeAnalyticsImpl, not an interface, so the provider
   * must be bound for that class.
   */
  private final Provider<SubscribeAnalyticsImpl> subscribeScreenAnalyticsProvider;

  private final Provider<RecommendedSellerAnalytics> recommendedSellerAnalyticsProvider;

  private final Provider<MainPage> mpProvider;

  private final Provider<CarouselAnalytics> carouselProvider;

  private final Provider<AdvertAnalytics> advertProvider;

  private final Provider<Bundle> bundleProvider;

  public AnalyticsFactory_Factory(
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<SubscribeAnalyticsImpl> subscribeScreenAnalyticsProvider,
      Provider<RecommendedSellerAnalytics> recommendedSellerAnalyticsProvider,
      Provider<MainPage> mpProvider,
      Provider<CarouselAnalytics> carouselProvider,
      Provider<AdvertAnalytics> advertProvider,
      Provider<Bundle> bundleProvider) {
    this.favoriteAnalyticsProvider = favoriteAnalyticsProvider;
    this.subscribeScreenAnalyticsProvider = subscribeScreenAnalyticsProvider;
    this.recommendedSellerAnalyticsProvider = recommendedSellerAnalyticsProvider;
    this.mpProvider = mpProvider;
    this.carouselProvider = carouselProvider;
    this.advertProvider = advertProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public AnalyticsFactory get() {
    // Each DoubleCheck.lazy calls its provider at most once, on first get, and caches the result
    // with thread-safe double-checked locking. Wrappers are created anew on every get, so two
    // AnalyticsFactory instances each fetch their own values from unscoped providers.
    return newInstance(DoubleCheck.lazy(favoriteAnalyticsProvider),
        DoubleCheck.lazy(subscribeScreenAnalyticsProvider),
        DoubleCheck.lazy(recommendedSellerAnalyticsProvider),
        DoubleCheck.lazy(mpProvider),
        DoubleCheck.lazy(carouselProvider),
        DoubleCheck.lazy(advertProvider),
        DoubleCheck.lazy(bundleProvider));
  }

  public static AnalyticsFactory_Factory create(
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<SubscribeAnalyticsImpl> subscribeScreenAnalyticsProvider,
      Provider<RecommendedSellerAnalytics> recommendedSellerAnalyticsProvider,
      Provider<MainPage> mpProvider,
      Provider<CarouselAnalytics> carouselProvider,
      Provider<AdvertAnalytics> advertProvider,
      Provider<Bundle> bundleProvider) {
    // Arguments follow the constructor's parameter order. Swapping two providers of different
    // types would fail to compile, but the order still has to match field for field.
    return new AnalyticsFactory_Factory(favoriteAnalyticsProvider, subscribeScreenAnalyticsProvider, recommendedSellerAnalyticsProvider, mpProvider, carouselProvider, advertProvider, bundleProvider);
  }

  public static AnalyticsFactory newInstance(
      Lazy<FavoriteAnalytics> favoriteAnalytics,
      Lazy<SubscribeAnalyticsImpl> subscribeScreenAnalytics,
      Lazy<RecommendedSellerAnalytics> recommendedSellerAnalytics,
      Lazy<MainPage> mp,
      Lazy<CarouselAnalytics> carousel,
      Lazy<AdvertAnalytics> advert,
      Lazy<Bundle> bundle) {
    // Accepts Lazy values directly, so a caller outside the container can pass its own deferred
    // instances in constructor order.
    return new AnalyticsFactory(favoriteAnalytics, subscribeScreenAnalytics, recommendedSellerAnalytics, mp, carousel, advert, bundle);
  }
}
