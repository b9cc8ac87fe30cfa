/*
 * Supplies the main VhSettings. It asks its provider for a VhSettingsFactory and hands it to
 * FeedModule.provideMainVhSettings. create only stores the module and the provider, and each get
 * resolves the factory and calls the module method anew.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.domain.feed.VhSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.MainQualifier")
@DaggerGenerated
public final class FeedModule_ProvideMainVhSettingsFactory implements Factory<VhSettings> {
  private final FeedModule module;

  /**
   * VhSettingsFactory lives in this same package, which is why it has no import.
   */
  private final Provider<VhSettingsFactory> vhSettingsFactoryProvider;

  private FeedModule_ProvideMainVhSettingsFactory(
      FeedModule module, Provider<VhSettingsFactory> vhSettingsFactoryProvider) {
    this.module = module;
    this.vhSettingsFactoryProvider = vhSettingsFactoryProvider;
  }

  @Override
  public VhSettings get() {
    return provideMainVhSettings(module, vhSettingsFactoryProvider.get());
  }

  public static FeedModule_ProvideMainVhSettingsFactory create(
      FeedModule module, Provider<VhSettingsFactory> vhSettingsFactoryProvider) {
    return new FeedModule_ProvideMainVhSettingsFactory(module, vhSettingsFactoryProvider);
  }

  public static VhSettings provideMainVhSettings(
      FeedModule instance, VhSettingsFactory vhSettingsFactory) {
    // A null from the module method raises NullPointerException here rather than entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMainVhSettings(vhSettingsFactory));
  }
}
