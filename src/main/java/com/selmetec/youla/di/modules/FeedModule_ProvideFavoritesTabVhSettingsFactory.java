/*
 * Supplies the VhSettings bound under FavoritesTabQualifier: get() pulls an AbConfigProvider from
 * its provider and passes it with the held FeedModule to the static provide method, which
 * delegates to the module and rejects a null result. The static create() and provide methods let a
 * component build the factory, or call the module directly, without holding an instance.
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
@QualifierMetadata("com.selmetec.youla.saved_search.savedsearches.di.qualifier.FavoritesTabQualifier")
@DaggerGenerated
public final class FeedModule_ProvideFavoritesTabVhSettingsFactory implements Factory<VhSettings> {
  private final FeedModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  public FeedModule_ProvideFavoritesTabVhSettingsFactory(FeedModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VhSettings get() {
    return provideFavoritesTabVhSettings(module, abConfigProvider.get());
  }

  public static FeedModule_ProvideFavoritesTabVhSettingsFactory create(FeedModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    return new FeedModule_ProvideFavoritesTabVhSettingsFactory(module, abConfigProvider);
  }

  public static VhSettings provideFavoritesTabVhSettings(FeedModule instance,
      AbConfigProvider abConfigProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because the
    // binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesTabVhSettings(abConfigProvider));
  }
}
