/*
 * Supplies a MessengerAdsProvider by having MessengerModule build it from an AbConfigProvider, a
 * MessengerAnalyticsProvider and a NativeAdManagerFactory. The three dependencies stay wrapped in
 * Providers until get() runs. Each get() then resolves all three and passes them to the static
 * provideMessengerAdsProvider, which rejects a null result from the module.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.messenger.providers.MessengerAdsProvider;
import com.selmetec.youla.messenger.providers.MessengerAnalyticsProvider;
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerAdsProviderFactory implements Factory<MessengerAdsProvider> {
  /**
   * Module whose provideMessengerAdsProvider method does the construction; every get() call reuses
   * this one instance.
   */
  private final MessengerModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<MessengerAnalyticsProvider> analyticsProvider;

  private final Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider;

  public MessengerModule_ProvideMessengerAdsProviderFactory(MessengerModule module,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<MessengerAnalyticsProvider> analyticsProvider,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
  }

  @Override
  public MessengerAdsProvider get() {
    // Java evaluates arguments left to right, so the three Providers are resolved in the module
    // method's parameter order. They are resolved on every call, and this factory stores no
    // result.
    return provideMessengerAdsProvider(module, abConfigProvider.get(), analyticsProvider.get(), nativeAdManagerFactoryProvider.get());
  }

  public static MessengerAdsProvider provideMessengerAdsProvider(MessengerModule instance,
      AbConfigProvider abConfigProvider, MessengerAnalyticsProvider analyticsProvider,
      NativeAdManagerFactory nativeAdManagerFactory) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a caller never receives null.
    return Preconditions.checkNotNull(instance.provideMessengerAdsProvider(abConfigProvider, analyticsProvider, nativeAdManagerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
