/*
 * Provides the PushProductListSettingsHolder bound under RecommendedProductListQualifier. It calls
 * PushProductListModule.provideRecommendedProductsSettingsHolder with a
 * RecommendedProductsInteractor and a ResourceProvider. The module instance is fixed per factory,
 * but each get resolves both providers again and builds a new holder, since no scope is recorded.
 * This holder is one of the two alternatives that the activity-scoped settings-holder binding
 * receives as a Provider.
 */
package com.selmetec.youla.push_product_list.di;

import com.selmetec.youla.push_product_list.domain.PushProductListSettingsHolder;
import com.selmetec.youla.recommended_list.domain.RecommendedProductsInteractor;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An unscoped binding, so caching, if any, comes from whoever calls get.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.push_product_list.di.RecommendedProductListQualifier")
@DaggerGenerated
public final class PushProductListModule_ProvideRecommendedProductsSettingsHolderFactory implements Factory<PushProductListSettingsHolder> {
  private final PushProductListModule module;

  private final Provider<RecommendedProductsInteractor> interactorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public PushProductListModule_ProvideRecommendedProductsSettingsHolderFactory(
      PushProductListModule module,
      Provider<RecommendedProductsInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PushProductListSettingsHolder get() {
    // Both dependencies are resolved before the module method runs, so a failure in either
    // provider prevents the holder from being built.
    return provideRecommendedProductsSettingsHolder(module, interactorProvider.get(), resourceProvider.get());
  }

  public static PushProductListModule_ProvideRecommendedProductsSettingsHolderFactory create(
      PushProductListModule module, Provider<RecommendedProductsInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PushProductListModule_ProvideRecommendedProductsSettingsHolderFactory(module, interactorProvider, resourceProvider);
  }

  public static PushProductListSettingsHolder provideRecommendedProductsSettingsHolder(
      PushProductListModule instance, RecommendedProductsInteractor interactor,
      ResourceProvider resourceProvider) {
    // A null result from the module method throws a NullPointerException here instead of entering
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendedProductsSettingsHolder(interactor, resourceProvider));
  }
}
