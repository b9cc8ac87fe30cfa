/*
 * Creates ProductPromotionDiscountSideEffect from configuration, a promotion-discount repository
 * and a schedulers factory. The three providers are captured once; each get() resolves them in
 * order and newInstance forwards them to the constructor, so every call returns a distinct object.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.repository.PromotionDiscountRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductPromotionDiscountSideEffect_Factory implements Factory<ProductPromotionDiscountSideEffect> {
  /**
   * Providers are kept rather than their values, so the configuration object is requested from the
   * provider on each get() rather than once for the factory's lifetime.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<PromotionDiscountRepository> promotionDiscountRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public ProductPromotionDiscountSideEffect_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<PromotionDiscountRepository> promotionDiscountRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.abConfigProvider = abConfigProvider;
    this.promotionDiscountRepositoryProvider = promotionDiscountRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ProductPromotionDiscountSideEffect get() {
    // If the repository provider throws, configuration has already been resolved, schedulers is
    // never asked, and the exception propagates out of get().
    return newInstance(abConfigProvider.get(), promotionDiscountRepositoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static ProductPromotionDiscountSideEffect_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<PromotionDiscountRepository> promotionDiscountRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ProductPromotionDiscountSideEffect_Factory(abConfigProvider, promotionDiscountRepositoryProvider, schedulersFactoryProvider);
  }

  /**
   * Static, so it needs no factory instance and performs no lookups.
   */
  public static ProductPromotionDiscountSideEffect newInstance(AbConfigProvider abConfigProvider,
      PromotionDiscountRepository promotionDiscountRepository,
      SchedulersFactory schedulersFactory) {
    return new ProductPromotionDiscountSideEffect(abConfigProvider, promotionDiscountRepository, schedulersFactory);
  }
}
