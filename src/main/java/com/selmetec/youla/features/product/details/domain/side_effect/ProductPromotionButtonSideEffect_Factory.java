/*
 * Creates ProductPromotionButtonSideEffect objects for Dagger from an A/B config provider and a
 * resource provider. create() wraps the two providers, and get() resolves both and passes them to
 * newInstance(), which calls the constructor. Each get() call yields a new object.
 */
package com.selmetec.youla.features.product.details.domain.side_effect;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope is recorded here as metadata only. The factory stores no built instance.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductPromotionButtonSideEffect_Factory implements Factory<ProductPromotionButtonSideEffect> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private ProductPromotionButtonSideEffect_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.abConfigProvider = abConfigProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProductPromotionButtonSideEffect get() {
    // Config is read before resources, matching the constructor's parameter order.
    return newInstance(abConfigProvider.get(), resourceProvider.get());
  }

  public static ProductPromotionButtonSideEffect_Factory create(
      Provider<AbConfigProvider> abConfigProvider, Provider<ResourceProvider> resourceProvider) {
    return new ProductPromotionButtonSideEffect_Factory(abConfigProvider, resourceProvider);
  }

  /**
   * Both arguments go straight to the constructor, with no null or other checks in this method.
   */
  public static ProductPromotionButtonSideEffect newInstance(AbConfigProvider abConfigProvider,
      ResourceProvider resourceProvider) {
    return new ProductPromotionButtonSideEffect(abConfigProvider, resourceProvider);
  }
}
