/*
 * Supplies a MessengerAdsProvider by fetching a NativeAdManagerFactoryProvider and passing it to
 * MessengerModule.provideMessengerAdsProvider. The factory is built through create, stores the
 * module and the provider, and resolves the dependency only when get is called. The static helper
 * adds a non-null check on the module's result.
 */
package com.selmetec.youla.features.messenger.di;

import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider;
import com.selmetec.youla.messenger.providers.MessengerAdsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerModule_ProvideMessengerAdsProviderFactory implements Factory<MessengerAdsProvider> {
  private final MessengerModule module;

  /**
   * Held unresolved until get, so creating the factory triggers no ad-manager lookup.
   */
  private final Provider<NativeAdManagerFactoryProvider> nativeAdManagerFactoryProvider;

  private MessengerModule_ProvideMessengerAdsProviderFactory(MessengerModule module,
      Provider<NativeAdManagerFactoryProvider> nativeAdManagerFactoryProvider) {
    this.module = module;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
  }

  @Override
  public MessengerAdsProvider get() {
    return provideMessengerAdsProvider(module, nativeAdManagerFactoryProvider.get());
  }

  public static MessengerModule_ProvideMessengerAdsProviderFactory create(MessengerModule module,
      Provider<NativeAdManagerFactoryProvider> nativeAdManagerFactoryProvider) {
    return new MessengerModule_ProvideMessengerAdsProviderFactory(module, nativeAdManagerFactoryProvider);
  }

  public static MessengerAdsProvider provideMessengerAdsProvider(MessengerModule instance,
      NativeAdManagerFactoryProvider nativeAdManagerFactoryProvider) {
    // A null from the module is turned into a NullPointerException, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerAdsProvider(nativeAdManagerFactoryProvider));
  }
}
