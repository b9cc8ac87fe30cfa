/*
 * Builds an AnalyticsFactory from seven analytics collaborators, each handed over as a Lazy. get()
 * wraps every provider with DoubleCheck.lazy, so creating the factory resolves none of them. Each
 * collaborator is fetched from its provider the first time its Lazy is read, and that Lazy returns
 * the same object afterwards. The scope metadata is empty, so every get() yields a new
 * AnalyticsFactory holding new Lazies.
 */
package com.selmetec.youla.features.feed.domain;

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegateFactory;
import com.selmetec.youla.favorites.api.FavoriteAnalytics;
import com.selmetec.youla.features.feed.domain.analytics.BundleAnalytics;
import com.selmetec.youla.features.feed.domain.analytics.CarouselAnalytics;
import com.selmetec.youla.features.feed.domain.analytics.PopularCategoryFeedAnalytics;
import com.selmetec.youla.features.feed.domain.analytics.RelatedSearchesAnalytics;
import com.selmetec.youla.main.MainPageAnalytics;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsFactory_Factory implements Factory<AnalyticsFactory> {
  /**
   * None of the seven provider fields is called directly in this class; each one is only wrapped
   * into a Lazy inside get().
   */
  private final Provider<FavoriteAnalytics> favoriteAnalyticsProvider;

  private final Provider<MainPageAnalytics> mainPageAnalyticsProvider;

  private final Provider<CarouselAnalytics> carouselAnalyticsProvider;

  private final Provider<RelatedSearchesAnalytics> relatedSearchesAnalyticsProvider;

  private final Provider<NativeAdAnalyticDelegateFactory> nativeAdAnalyticDelegateFactoryProvider;

  private final Provider<BundleAnalytics> bundleAnalyticsProvider;

  private final Provider<PopularCategoryFeedAnalytics> popularCategoryFeedAnalyticsProvider;

  /**
   * Stores the providers in the same order that create, get and newInstance use.
   */
  private AnalyticsFactory_Factory(Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<MainPageAnalytics> mainPageAnalyticsProvider,
      Provider<CarouselAnalytics> carouselAnalyticsProvider,
      Provider<RelatedSearchesAnalytics> relatedSearchesAnalyticsProvider,
      Provider<NativeAdAnalyticDelegateFactory> nativeAdAnalyticDelegateFactoryProvider,
      Provider<BundleAnalytics> bundleAnalyticsProvider,
      Provider<PopularCategoryFeedAnalytics> popularCategoryFeedAnalyticsProvider) {
    this.favoriteAnalyticsProvider = favoriteAnalyticsProvider;
    this.mainPageAnalyticsProvider = mainPageAnalyticsProvider;
    this.carouselAnalyticsProvider = carouselAnalyticsProvider;
    this.relatedSearchesAnalyticsProvider = relatedSearchesAnalyticsProvider;
    this.nativeAdAnalyticDelegateFactoryProvider = nativeAdAnalyticDelegateFactoryProvider;
    this.bundleAnalyticsProvider = bundleAnalyticsProvider;
    this.popularCategoryFeedAnalyticsProvider = popularCategoryFeedAnalyticsProvider;
  }

  @Override
  public AnalyticsFactory get() {
    // The argument order matches the AnalyticsFactory constructor: favorites, main page, carousel,
    // related searches, native ad delegate factory, bundle, then popular category. DoubleCheck
    // memoizes under a lock, so concurrent first reads of one Lazy still yield a single object
    // from its provider. For example, if the bundle Lazy is never read, bundleAnalyticsProvider is
    // never called at all.
    return newInstance(DoubleCheck.lazy(favoriteAnalyticsProvider), DoubleCheck.lazy(mainPageAnalyticsProvider), DoubleCheck.lazy(carouselAnalyticsProvider), DoubleCheck.lazy(relatedSearchesAnalyticsProvider), DoubleCheck.lazy(nativeAdAnalyticDelegateFactoryProvider), DoubleCheck.lazy(bundleAnalyticsProvider), DoubleCheck.lazy(popularCategoryFeedAnalyticsProvider));
  }

  /**
   * Static entry point: it only keeps the providers for later get() calls and resolves none of
   * them.
   */
  public static AnalyticsFactory_Factory create(
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<MainPageAnalytics> mainPageAnalyticsProvider,
      Provider<CarouselAnalytics> carouselAnalyticsProvider,
      Provider<RelatedSearchesAnalytics> relatedSearchesAnalyticsProvider,
      Provider<NativeAdAnalyticDelegateFactory> nativeAdAnalyticDelegateFactoryProvider,
      Provider<BundleAnalytics> bundleAnalyticsProvider,
      Provider<PopularCategoryFeedAnalytics> popularCategoryFeedAnalyticsProvider) {
    return new AnalyticsFactory_Factory(favoriteAnalyticsProvider, mainPageAnalyticsProvider, carouselAnalyticsProvider, relatedSearchesAnalyticsProvider, nativeAdAnalyticDelegateFactoryProvider, bundleAnalyticsProvider, popularCategoryFeedAnalyticsProvider);
  }

  /**
   * Takes ready-made Lazies, so a caller that passes the same Lazy to several factories shares one
   * memoized collaborator among them.
   */
  public static AnalyticsFactory newInstance(
      Lazy<FavoriteAnalytics> favoriteAnalytics, Lazy<MainPageAnalytics> mainPageAnalytics,
      Lazy<CarouselAnalytics> carouselAnalytics,
      Lazy<RelatedSearchesAnalytics> relatedSearchesAnalytics,
      Lazy<NativeAdAnalyticDelegateFactory> nativeAdAnalyticDelegateFactory,
      Lazy<BundleAnalytics> bundleAnalytics,
      Lazy<PopularCategoryFeedAnalytics> popularCategoryFeedAnalytics) {
    return new AnalyticsFactory(favoriteAnalytics, mainPageAnalytics, carouselAnalytics, relatedSearchesAnalytics, nativeAdAnalyticDelegateFactory, bundleAnalytics, popularCategoryFeedAnalytics);
  }
}
