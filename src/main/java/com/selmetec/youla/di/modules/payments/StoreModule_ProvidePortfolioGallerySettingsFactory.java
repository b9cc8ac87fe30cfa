/*
 * Exposes PhotoGallerySettings, qualified with StoreQualifier, by calling
 * StoreModule.providePortfolioGallerySettings each time get runs, because the binding carries no
 * scope.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.core_item.models.PhotoGallerySettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreModule_ProvidePortfolioGallerySettingsFactory implements Factory<PhotoGallerySettings> {
  private final StoreModule module;

  public StoreModule_ProvidePortfolioGallerySettingsFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public PhotoGallerySettings get() {
    return providePortfolioGallerySettings(module);
  }

  /**
   * Static creation entry used when wiring the graph; the static providePortfolioGallerySettings
   * below lets callers get a value without a factory instance.
   */
  public static StoreModule_ProvidePortfolioGallerySettingsFactory create(StoreModule module) {
    return new StoreModule_ProvidePortfolioGallerySettingsFactory(module);
  }

  public static PhotoGallerySettings providePortfolioGallerySettings(StoreModule instance) {
    // A null settings object from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePortfolioGallerySettings());
  }
}
