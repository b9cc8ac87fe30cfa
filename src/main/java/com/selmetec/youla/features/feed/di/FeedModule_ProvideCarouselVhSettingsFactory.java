/*
 * Supplies the Carousel-qualified VhSettings by resolving a VhSettingsFactory and passing it to
 * FeedModule.provideCarouselVhSettings.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.domain.feed.VhSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each get() returns whatever the module method produces for that call.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.Carousel")
@ScopeMetadata
public final class FeedModule_ProvideCarouselVhSettingsFactory implements Factory<VhSettings> {
  private final FeedModule module;

  private final Provider<VhSettingsFactory> vhSettingsFactoryProvider;

  private FeedModule_ProvideCarouselVhSettingsFactory(FeedModule module,
      Provider<VhSettingsFactory> vhSettingsFactoryProvider) {
    this.module = module;
    this.vhSettingsFactoryProvider = vhSettingsFactoryProvider;
  }

  /**
   * Resolves the factory on each call, so an unscoped VhSettingsFactory binding yields a new
   * factory for every VhSettings.
   */
  @Override
  public VhSettings get() {
    return provideCarouselVhSettings(module, vhSettingsFactoryProvider.get());
  }

  public static FeedModule_ProvideCarouselVhSettingsFactory create(FeedModule module,
      Provider<VhSettingsFactory> vhSettingsFactoryProvider) {
    return new FeedModule_ProvideCarouselVhSettingsFactory(module, vhSettingsFactoryProvider);
  }

  /**
   * Rejects a null from the module method by throwing a NullPointerException via
   * Preconditions.checkNotNullFromProvides, so callers only ever receive a non-null VhSettings.
   */
  public static VhSettings provideCarouselVhSettings(FeedModule instance,
      VhSettingsFactory vhSettingsFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCarouselVhSettings(vhSettingsFactory));
  }
}
