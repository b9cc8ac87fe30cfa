/*
 * Provides the PushProductListSettingsHolder bound under SimilarProductListQualifier. It calls
 * PushProductListModule.provideSimilarProductsSettingsHolder with a PushSimilarProductsInteractor
 * and a ResourceProvider. The same module instance serves every call, and each get resolves both
 * providers afresh and returns a new holder, because no scope is recorded. This is the second
 * alternative holder passed as a Provider to the activity-scoped settings-holder binding.
 */
package com.selmetec.youla.push_product_list.di;

import com.selmetec.youla.push_product_list.domain.PushProductListSettingsHolder;
import com.selmetec.youla.similars_list.domain.PushSimilarProductsInteractor;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped binding; the qualifier distinguishes this holder from the recommended-products one of
 * the same type.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.push_product_list.di.SimilarProductListQualifier")
@DaggerGenerated
public final class PushProductListModule_ProvideSimilarProductsSettingsHolderFactory implements Factory<PushProductListSettingsHolder> {
  private final PushProductListModule module;

  private final Provider<PushSimilarProductsInteractor> interactorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public PushProductListModule_ProvideSimilarProductsSettingsHolderFactory(
      PushProductListModule module,
      Provider<PushSimilarProductsInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PushProductListSettingsHolder get() {
    // Both providers are resolved eagerly, in parameter order, before the module method runs.
    return provideSimilarProductsSettingsHolder(module, interactorProvider.get(), resourceProvider.get());
  }

  public static PushProductListModule_ProvideSimilarProductsSettingsHolderFactory create(
      PushProductListModule module,
      Provider<PushSimilarProductsInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PushProductListModule_ProvideSimilarProductsSettingsHolderFactory(module, interactorProvider, resourceProvider);
  }

  public static PushProductListSettingsHolder provideSimilarProductsSettingsHolder(
      PushProductListModule instance, PushSimilarProductsInteractor interactor,
      ResourceProvider resourceProvider) {
    // A null result from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSimilarProductsSettingsHolder(interactor, resourceProvider));
  }
}
