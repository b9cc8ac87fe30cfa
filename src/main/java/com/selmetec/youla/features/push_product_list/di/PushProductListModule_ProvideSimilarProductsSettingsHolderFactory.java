/*
 * Produces the PushProductListSettingsHolder bound under the similar-product-list qualifier,
 * mirroring the recommended variant but with a PushSimilarProductsInteractor. Each get() resolves
 * the interactor and the ResourceProvider, hands them to the module's
 * provideSimilarProductsSettingsHolder, and returns the result after a null check. Nothing is
 * cached here, so repeated get() calls invoke the module each time.
 */
package com.selmetec.youla.features.push_product_list.di;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.push_product_list.domain.PushProductListSettingsHolder;
import com.selmetec.youla.features.similars_list.domain.PushSimilarProductsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.features.push_product_list.di.SimilarProductListQualifier")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushProductListModule_ProvideSimilarProductsSettingsHolderFactory implements Factory<PushProductListSettingsHolder> {
  private final PushProductListModule module;

  // Differs from the recommended variant only in this interactor type and in the module method
  // that is called.
  private final Provider<PushSimilarProductsInteractor> interactorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private PushProductListModule_ProvideSimilarProductsSettingsHolderFactory(
      PushProductListModule module, Provider<PushSimilarProductsInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PushProductListSettingsHolder get() {
    // The interactor is resolved before the ResourceProvider, matching the argument order of the
    // static helper.
    return provideSimilarProductsSettingsHolder(module, interactorProvider.get(), resourceProvider.get());
  }

  public static PushProductListModule_ProvideSimilarProductsSettingsHolderFactory create(
      PushProductListModule module, Provider<PushSimilarProductsInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PushProductListModule_ProvideSimilarProductsSettingsHolderFactory(module, interactorProvider, resourceProvider);
  }

  public static PushProductListSettingsHolder provideSimilarProductsSettingsHolder(
      PushProductListModule module, PushSimilarProductsInteractor interactor,
      ResourceProvider resourceProvider) {
    // Throws NullPointerException if the module returns null, which keeps the non-null contract of
    // the provided binding.
    return Preconditions.checkNotNullFromProvides(
            module.provideSimilarProductsSettingsHolder(interactor, resourceProvider));
  }
}
