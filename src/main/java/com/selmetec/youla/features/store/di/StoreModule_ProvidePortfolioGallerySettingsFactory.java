/*
 * Supplies the StoreQualifier-qualified PhotoGallerySettings from StoreModule, whose provide
 * method takes no inputs.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreModule_ProvidePortfolioGallerySettingsFactory implements Factory<PhotoGallerySettings> {
  @Override
  public PhotoGallerySettings get() {
    return providePortfolioGallerySettings();
  }

  // With no dependencies the factory has no state, so one shared instance is returned to every
  // caller.
  public static StoreModule_ProvidePortfolioGallerySettingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoGallerySettings providePortfolioGallerySettings() {
    // Only the factory is shared; the module is still called on every get().
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.providePortfolioGallerySettings());
  }

  // Holder-class idiom: INSTANCE is created on the first call to create(), and JVM class
  // initialization makes that happen once, even across threads.
  private static final class InstanceHolder {
    static final StoreModule_ProvidePortfolioGallerySettingsFactory INSTANCE = new StoreModule_ProvidePortfolioGallerySettingsFactory();
  }
}
