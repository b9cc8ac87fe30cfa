/*
 * Supplies VhSettings by taking an AbConfigProvider from its provider and passing it to
 * ChatModule.provideVhSettings, rejecting a null result. Instances are built only through create,
 * and nothing is fetched until get runs.
 */
package com.selmetec.youla.features.messenger.di;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.feed.VhSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With no scope recorded, the factory caches nothing, so repeated get calls each produce a new
 * module call.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.features.messenger.di.Chat")
@DaggerGenerated
public final class ChatModule_ProvideVhSettingsFactory implements Factory<VhSettings> {
  private final ChatModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  private ChatModule_ProvideVhSettingsFactory(ChatModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VhSettings get() {
    return provideVhSettings(module, abConfigProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory; the provider is
   * stored here and not queried yet.
   */
  public static ChatModule_ProvideVhSettingsFactory create(ChatModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    return new ChatModule_ProvideVhSettingsFactory(module, abConfigProvider);
  }

  public static VhSettings provideVhSettings(ChatModule instance, AbConfigProvider abConfigProvider) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVhSettings(abConfigProvider));
  }
}
