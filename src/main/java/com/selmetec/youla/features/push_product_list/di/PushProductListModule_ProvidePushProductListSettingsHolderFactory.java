/*
 * Builds the activity-scoped PushProductListSettingsHolder by delegating to PushProductListModule.
 * get() resolves the PushProductSource at once but forwards the two alternative holder providers
 * unresolved, so the module decides which holder, if any, is actually created for that source. The
 * module's result must pass a non-null check before it is returned.
 */
package com.selmetec.youla.features.push_product_list.di;

import com.selmetec.youla.features.push_product_list.domain.PushProductListSettingsHolder;
import com.selmetec.youla.features.push_product_list.presentation.PushProductSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({
    "com.selmetec.youla.features.push_product_list.di.PushProductListSourceQualifier",
    "com.selmetec.youla.features.push_product_list.di.RecommendedProductListQualifier",
    "com.selmetec.youla.features.push_product_list.di.SimilarProductListQualifier"
})
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushProductListModule_ProvidePushProductListSettingsHolderFactory implements Factory<PushProductListSettingsHolder> {
  // Module instance whose providePushProductListSettingsHolder method holds the selection logic;
  // this class only wires arguments into it.
  private final PushProductListModule module;

  private final Provider<PushProductSource> sourceProvider;

  // Kept as a provider rather than a value, so building this holder does not force construction of
  // both candidate holders.
  private final Provider<PushProductListSettingsHolder> primaryHolderProvider;

  private final Provider<PushProductListSettingsHolder> secondaryHolderProvider;

  private PushProductListModule_ProvidePushProductListSettingsHolderFactory(
      PushProductListModule module, Provider<PushProductSource> sourceProvider,
      Provider<PushProductListSettingsHolder> primaryHolderProvider,
      Provider<PushProductListSettingsHolder> secondaryHolderProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.primaryHolderProvider = primaryHolderProvider;
    this.secondaryHolderProvider = secondaryHolderProvider;
  }

  @Override
  public PushProductListSettingsHolder get() {
    // Only sourceProvider is called here; the holder providers are passed as they are, which
    // compiles because dagger.internal.Provider extends the javax.inject.Provider that the static
    // method expects.
    return providePushProductListSettingsHolder(
            module,
            sourceProvider.get(),
            primaryHolderProvider,
            secondaryHolderProvider);
  }

  public static PushProductListModule_ProvidePushProductListSettingsHolderFactory create(
      PushProductListModule module, Provider<PushProductSource> sourceProvider,
      Provider<PushProductListSettingsHolder> primaryHolderProvider,
      Provider<PushProductListSettingsHolder> secondaryHolderProvider) {
    return new PushProductListModule_ProvidePushProductListSettingsHolderFactory(module, sourceProvider, primaryHolderProvider, secondaryHolderProvider);
  }

  public static PushProductListSettingsHolder providePushProductListSettingsHolder(
      PushProductListModule module, PushProductSource source,
      javax.inject.Provider<PushProductListSettingsHolder> primaryHolderProvider,
      javax.inject.Provider<PushProductListSettingsHolder> secondaryHolderProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null holder.
    return Preconditions.checkNotNullFromProvides(
            module.providePushProductListSettingsHolder(source, primaryHolderProvider, secondaryHolderProvider));
  }
}
