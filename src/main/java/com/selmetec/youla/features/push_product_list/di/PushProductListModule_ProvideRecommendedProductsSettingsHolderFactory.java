/*
 * Produces the PushProductListSettingsHolder bound under the recommended-product-list qualifier.
 * Each get() pulls a RecommendedProductsInteractor and a ResourceProvider from their providers and
 * passes them to the module's provideRecommendedProductsSettingsHolder, rejecting a null result.
 * Nothing is cached here: every get() calls the module method again.
 */
package com.selmetec.youla.features.push_product_list.di;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.push_product_list.domain.PushProductListSettingsHolder;
import com.selmetec.youla.features.recommended_list.domain.RecommendedProductsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.features.push_product_list.di.RecommendedProductListQualifier")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushProductListModule_ProvideRecommendedProductsSettingsHolderFactory implements Factory<PushProductListSettingsHolder> {
  private final PushProductListModule module;

  private final Provider<RecommendedProductsInteractor> interactorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private PushProductListModule_ProvideRecommendedProductsSettingsHolderFactory(
      PushProductListModule module, Provider<RecommendedProductsInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PushProductListSettingsHolder get() {
    // Both dependencies are fetched before the module method runs; an exception from either
    // provider propagates, and no holder is built.
    return provideRecommendedProductsSettingsHolder(module, interactorProvider.get(), resourceProvider.get());
  }

  // Entry point for wiring this factory; it only stores the arguments and resolves nothing until
  // get().
  public static PushProductListModule_ProvideRecommendedProductsSettingsHolderFactory create(
      PushProductListModule module, Provider<RecommendedProductsInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PushProductListModule_ProvideRecommendedProductsSettingsHolderFactory(module, interactorProvider, resourceProvider);
  }

  public static PushProductListSettingsHolder provideRecommendedProductsSettingsHolder(
      PushProductListModule module, RecommendedProductsInteractor interactor,
      ResourceProvider resourceProvider) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(
            module.provideRecommendedProductsSettingsHolder(interactor, resourceProvider));
  }
}
