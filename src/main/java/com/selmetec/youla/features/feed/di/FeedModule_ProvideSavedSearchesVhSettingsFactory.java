/*
 * Supplies the VhSettings for saved searches. On each get it resolves an AbConfigProvider and
 * passes it to FeedModule.provideSavedSearchesVhSettings, so the settings are worked out inside
 * the module from what that provider supplies. create only stores the module and the provider.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.feed.VhSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The SavedSearchesQualifier keeps these settings apart from the other VhSettings bindings, which
 * carry MainQualifier or Subscriptions.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.saved_search.savedsearches.di.qualifier.SavedSearchesQualifier")
@DaggerGenerated
public final class FeedModule_ProvideSavedSearchesVhSettingsFactory implements Factory<VhSettings> {
  private final FeedModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  private FeedModule_ProvideSavedSearchesVhSettingsFactory(
      FeedModule module, Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VhSettings get() {
    // The AbConfigProvider is fetched anew on each call, and a new settings object is requested
    // from the module each time.
    return provideSavedSearchesVhSettings(module, abConfigProvider.get());
  }

  public static FeedModule_ProvideSavedSearchesVhSettingsFactory create(
      FeedModule module, Provider<AbConfigProvider> abConfigProvider) {
    return new FeedModule_ProvideSavedSearchesVhSettingsFactory(module, abConfigProvider);
  }

  public static VhSettings provideSavedSearchesVhSettings(
      FeedModule instance, AbConfigProvider abConfigProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSavedSearchesVhSettings(abConfigProvider));
  }
}
