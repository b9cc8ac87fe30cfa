/*
 * Assembles IslandProductInitSideEffect for Dagger from six dependencies: schedulers, the island
 * product repository, a gallery photo fetch delegate, external analytics, an analytics tracker and
 * a product page tracker. The component passes one provider per dependency to create(). Each get()
 * then asks all six providers in order and forwards the values to newInstance(), which calls the
 * constructor with the same parameter order. Nothing is cached, so every get() yields a new side
 * effect; whether the repository or trackers are shared between calls depends only on how those
 * bindings are scoped.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.product.ProductPageTracker;
import com.selmetec.youla.product.delegate.ProductNewGalleryPhotoFetchDelegate;
import com.selmetec.youla.product.island.data.repository.IslandProductRepository;
import com.selmetec.youla.product.island.dependencies.IslandProductExternalAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductInitSideEffect_Factory implements Factory<IslandProductInitSideEffect> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<IslandProductRepository> repositoryProvider;

  private final Provider<ProductNewGalleryPhotoFetchDelegate> galleryPhotoFetchDelegateProvider;

  private final Provider<IslandProductExternalAnalytics> externalAnalyticsProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ProductPageTracker> productPageTrackerProvider;

  /**
   * Private, so create() is the only way to obtain a factory; the six providers must arrive in the
   * same order as the fields they fill.
   */
  private IslandProductInitSideEffect_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<IslandProductRepository> repositoryProvider,
      Provider<ProductNewGalleryPhotoFetchDelegate> galleryPhotoFetchDelegateProvider,
      Provider<IslandProductExternalAnalytics> externalAnalyticsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ProductPageTracker> productPageTrackerProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.galleryPhotoFetchDelegateProvider = galleryPhotoFetchDelegateProvider;
    this.externalAnalyticsProvider = externalAnalyticsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.productPageTrackerProvider = productPageTrackerProvider;
  }

  @Override
  public IslandProductInitSideEffect get() {
    // Trace: schedulersFactoryProvider.get() runs first, then the repository, gallery delegate,
    // external analytics and analytics tracker, and the product page tracker last. If the third
    // provider throws, the last three are never asked and no side effect is built.
    return newInstance(schedulersFactoryProvider.get(), repositoryProvider.get(), galleryPhotoFetchDelegateProvider.get(), externalAnalyticsProvider.get(), analyticsTrackerProvider.get(), productPageTrackerProvider.get());
  }

  public static IslandProductInitSideEffect_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<IslandProductRepository> repositoryProvider,
      Provider<ProductNewGalleryPhotoFetchDelegate> galleryPhotoFetchDelegateProvider,
      Provider<IslandProductExternalAnalytics> externalAnalyticsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ProductPageTracker> productPageTrackerProvider) {
    return new IslandProductInitSideEffect_Factory(schedulersFactoryProvider, repositoryProvider, galleryPhotoFetchDelegateProvider, externalAnalyticsProvider, analyticsTrackerProvider, productPageTrackerProvider);
  }

  /**
   * Takes already resolved values instead of providers, so the side effect can be built without a
   * component; get() is the only caller shown here.
   */
  public static IslandProductInitSideEffect newInstance(SchedulersFactory schedulersFactory,
      IslandProductRepository repository,
      ProductNewGalleryPhotoFetchDelegate galleryPhotoFetchDelegate,
      IslandProductExternalAnalytics externalAnalytics, AnalyticsTracker analyticsTracker,
      ProductPageTracker productPageTracker) {
    return new IslandProductInitSideEffect(schedulersFactory, repository, galleryPhotoFetchDelegate, externalAnalytics, analyticsTracker, productPageTracker);
  }
}
