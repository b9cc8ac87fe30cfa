/*
 * Dagger factory that builds the ErrorReportHolder from FlavorBranch, Application and lazy handles
 * to the device ID and advertising ID providers, all passed to
 * MarketModule.provideErrorReportHolder.
 */
package com.selmetec.youla.di.module;

import android.app.Application;

import com.selmetec.youla.data.network.providers.AdvertisingIdProvider;
import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.market.interfaces.FlavorBranch;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here; get() itself builds a new holder on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketModule_ProvideErrorReportHolderFactory implements Factory<ErrorReportHolder> {
  private final MarketModule module;

  private final Provider<FlavorBranch> flavorBranchProvider;

  // Kept as a provider and wrapped lazily in get(), unlike the branch and application, which are
  // resolved at once.
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<Application> applicationProvider;

  private MarketModule_ProvideErrorReportHolderFactory(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.flavorBranchProvider = flavorBranchProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.advertisingIdProvider = advertisingIdProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ErrorReportHolder get() {
    // DoubleCheck.lazy delays creating the device and advertising ID providers until the holder
    // first calls get() on the Lazy, then returns that same instance on later calls. The branch
    // and application are resolved at once, and each get() here makes new Lazy wrappers.
    return provideErrorReportHolder(module, flavorBranchProvider.get(), DoubleCheck.lazy(deviceIdProvider), DoubleCheck.lazy(advertisingIdProvider), applicationProvider.get());
  }

  public static MarketModule_ProvideErrorReportHolderFactory create(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<Application> applicationProvider) {
    return new MarketModule_ProvideErrorReportHolderFactory(module, flavorBranchProvider, deviceIdProvider, advertisingIdProvider, applicationProvider);
  }

  public static ErrorReportHolder provideErrorReportHolder(MarketModule instance,
      FlavorBranch flavorBranch, Lazy<DeviceIdProvider> deviceIdProviderLazy,
      Lazy<AdvertisingIdProvider> advertisingIdProviderLazy, Application application) {
    // Throws if the module returns null, so a null holder never reaches its dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorReportHolder(flavorBranch, deviceIdProviderLazy, advertisingIdProviderLazy, application));
  }
}
