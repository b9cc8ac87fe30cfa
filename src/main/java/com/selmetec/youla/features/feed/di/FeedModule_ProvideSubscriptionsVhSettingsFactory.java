/*
 * Supplies the VhSettings for subscriptions. On each get it resolves an AbConfigProvider and
 * passes it to FeedModule.provideSubscriptionsVhSettings. create only stores the module and the
 * provider, so nothing is looked up until get.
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
 * Subscriptions is the qualifier recorded here, which keeps these settings apart from the main and
 * saved-searches VhSettings bindings.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.subscriptions.api.Subscriptions")
@DaggerGenerated
public final class FeedModule_ProvideSubscriptionsVhSettingsFactory implements Factory<VhSettings> {
  private final FeedModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  private FeedModule_ProvideSubscriptionsVhSettingsFactory(
      FeedModule module, Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VhSettings get() {
    // Fetches the AbConfigProvider anew and requests a new settings object from the module on
    // every call.
    return provideSubscriptionsVhSettings(module, abConfigProvider.get());
  }

  public static FeedModule_ProvideSubscriptionsVhSettingsFactory create(
      FeedModule module, Provider<AbConfigProvider> abConfigProvider) {
    return new FeedModule_ProvideSubscriptionsVhSettingsFactory(module, abConfigProvider);
  }

  public static VhSettings provideSubscriptionsVhSettings(
      FeedModule instance, AbConfigProvider abConfigProvider) {
    // A null from the module raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSubscriptionsVhSettings(abConfigProvider));
  }
}
