/*
 * Provides the PushProductListSettingsHolder for the activity scope by delegating to
 * PushProductListModule.providePushProductListSettingsHolder. On each get, the PushProductSource
 * is resolved at once, but the two holder providers are passed through unresolved. The module
 * method therefore decides whether and when to build either alternative holder. The module's
 * result is checked for null before it reaches callers.
 */
package com.selmetec.youla.push_product_list.di;

import com.selmetec.youla.push_product_list.domain.PushProductListSettingsHolder;
import com.selmetec.youla.push_product_list.presentation.PushProductSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is ActivityScope, and the qualifiers are those on the module method's parameters: the
 * source plus the recommended and similar product-list holders.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata({
    "com.selmetec.youla.push_product_list.di.PushProductListSourceQualifier",
    "com.selmetec.youla.push_product_list.di.RecommendedProductListQualifier",
    "com.selmetec.youla.push_product_list.di.SimilarProductListQualifier"
})
@DaggerGenerated
public final class PushProductListModule_ProvidePushProductListSettingsHolderFactory implements Factory<PushProductListSettingsHolder> {
  private final PushProductListModule module;

  private final Provider<PushProductSource> sourceProvider;

  // Both alternative holders are kept as Provider objects rather than values, so neither is
  // constructed until the module method asks for it.
  private final Provider<PushProductListSettingsHolder> firstHolderProvider;

  private final Provider<PushProductListSettingsHolder> secondHolderProvider;

  public PushProductListModule_ProvidePushProductListSettingsHolderFactory(
      PushProductListModule module,
      Provider<PushProductSource> sourceProvider,
      Provider<PushProductListSettingsHolder> firstHolderProvider,
      Provider<PushProductListSettingsHolder> secondHolderProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.firstHolderProvider = firstHolderProvider;
    this.secondHolderProvider = secondHolderProvider;
  }

  @Override
  public PushProductListSettingsHolder get() {
    // Only the source is resolved here, so a failure while building an alternative holder can
    // surface only inside the module method.
    return providePushProductListSettingsHolder(module, sourceProvider.get(), firstHolderProvider, secondHolderProvider);
  }

  public static PushProductListModule_ProvidePushProductListSettingsHolderFactory create(
      PushProductListModule module, Provider<PushProductSource> sourceProvider,
      Provider<PushProductListSettingsHolder> firstHolderProvider,
      Provider<PushProductListSettingsHolder> secondHolderProvider) {
    return new PushProductListModule_ProvidePushProductListSettingsHolderFactory(module, sourceProvider, firstHolderProvider, secondHolderProvider);
  }

  public static PushProductListSettingsHolder providePushProductListSettingsHolder(
      PushProductListModule instance, PushProductSource source,
      Provider<PushProductListSettingsHolder> firstHolderProvider,
      Provider<PushProductListSettingsHolder> secondHolderProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // rather than letting null be injected downstream.
    return Preconditions.checkNotNullFromProvides(instance.providePushProductListSettingsHolder(source, firstHolderProvider, secondHolderProvider));
  }
}
