/*
 * Supplies ProductPromotionDiscountSideEffect objects to Dagger. The dependencies are A/B config,
 * a promotion discount repository and schedulers, each behind a Provider. create() wraps the
 * providers, get() resolves all three in field order, and newInstance() passes the values to the
 * constructor. No state is kept apart from the three final provider references.
 */
package com.selmetec.youla.features.product.details.domain.side_effect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.repository.PromotionDiscountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ActivityScope is only recorded here, and every get() call still builds a new side effect.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductPromotionDiscountSideEffect_Factory implements Factory<ProductPromotionDiscountSideEffect> {
  /**
   * The field is a Provider of an AbConfigProvider. get() unwraps it to the config object the
   * constructor takes.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<PromotionDiscountRepository> promotionDiscountRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ProductPromotionDiscountSideEffect_Factory(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<PromotionDiscountRepository> promotionDiscountRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.abConfigProvider = abConfigProvider;
    this.promotionDiscountRepositoryProvider = promotionDiscountRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ProductPromotionDiscountSideEffect get() {
    // The three providers are read in constructor order. A failure in any of them stops
    // construction, and nothing is returned.
    return newInstance(abConfigProvider.get(), promotionDiscountRepositoryProvider.get(), schedulersFactoryProvider.get());
  }

  /**
   * create() passes the providers unchanged to the private constructor. It is the only public way
   * to get a factory.
   */
  public static ProductPromotionDiscountSideEffect_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<PromotionDiscountRepository> promotionDiscountRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ProductPromotionDiscountSideEffect_Factory(abConfigProvider, promotionDiscountRepositoryProvider, schedulersFactoryProvider);
  }

  /**
   * The three parameter types are distinct, so the argument order is checked at compile time.
   * Values are forwarded unchanged.
   */
  public static ProductPromotionDiscountSideEffect newInstance(AbConfigProvider abConfigProvider,
      PromotionDiscountRepository promotionDiscountRepository, SchedulersFactory schedulersFactory) {
    return new ProductPromotionDiscountSideEffect(abConfigProvider, promotionDiscountRepository, schedulersFactory);
  }
}
