/*
 * Supplies VhSettings for Dagger under the Similars qualifier. Each get() asks the
 * AbConfigProvider provider for its instance and passes it to
 * ProductPagerActivityModule.provideCarouselVhSettings, so the settings are built from A/B
 * configuration on every call, with no caching here.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.feed.VhSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.features.product.details.di.Similars")
@ScopeMetadata
public final class ProductPagerActivityModule_ProvideCarouselVhSettingsFactory
    implements Factory<VhSettings> {
  private final ProductPagerActivityModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  private ProductPagerActivityModule_ProvideCarouselVhSettingsFactory(
      ProductPagerActivityModule module, Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VhSettings get() {
    return provideCarouselVhSettings(module, abConfigProvider.get());
  }

  public static ProductPagerActivityModule_ProvideCarouselVhSettingsFactory create(
      ProductPagerActivityModule module, Provider<AbConfigProvider> abConfigProvider) {
    return new ProductPagerActivityModule_ProvideCarouselVhSettingsFactory(
        module, abConfigProvider);
  }

  /** Proxies {@link ProductPagerActivityModule#provideCarouselVhSettings(AbConfigProvider)}. */
  public static VhSettings provideCarouselVhSettings(
      ProductPagerActivityModule instance, AbConfigProvider abConfigProvider) {
    // A null result from the module method becomes a NullPointerException here, so callers never
    // receive null settings.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCarouselVhSettings(abConfigProvider));
  }
}
