/*
 * Supplies the VhSettings bound under SavedSearchesQualifier, a binding separate from the
 * favorites-tab one even though both take only an AbConfigProvider. Each get() asks the provider
 * for an AbConfigProvider and hands it with the stored FeedModule to the static method, which
 * calls the module and fails on null.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.saved_search.savedsearches.di.qualifier.SavedSearchesQualifier")
@DaggerGenerated
public final class FeedModule_ProvideSavedSearchesVhSettingsFactory implements Factory<VhSettings> {
  private final FeedModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  public FeedModule_ProvideSavedSearchesVhSettingsFactory(FeedModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VhSettings get() {
    // Nothing is cached here, so every call runs the module method again and may yield a distinct
    // VhSettings.
    return provideSavedSearchesVhSettings(module, abConfigProvider.get());
  }

  public static FeedModule_ProvideSavedSearchesVhSettingsFactory create(FeedModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    return new FeedModule_ProvideSavedSearchesVhSettingsFactory(module, abConfigProvider);
  }

  public static VhSettings provideSavedSearchesVhSettings(FeedModule instance,
      AbConfigProvider abConfigProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavedSearchesVhSettings(abConfigProvider));
  }
}
