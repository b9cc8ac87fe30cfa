/*
 * Dagger factory that builds the AdvertisingIdProvider: get() resolves FlavorBranch, Application
 * and YExecutors from their providers and passes them to
 * MarketModule.provideAdvertisingIdProvider.
 */
package com.selmetec.youla.di.module;

import android.app.Application;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.data.network.providers.AdvertisingIdProvider;
import com.selmetec.youla.market.interfaces.FlavorBranch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here, and get() builds a new provider each time, so the
 * single shared instance comes from how the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketModule_ProvideAdvertisingIdProviderFactory implements Factory<AdvertisingIdProvider> {
  // The module instance is kept because provideAdvertisingIdProvider is an instance method, not a
  // static one.
  private final MarketModule module;

  private final Provider<FlavorBranch> flavorBranchProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<YExecutors> executorsProvider;

  private MarketModule_ProvideAdvertisingIdProviderFactory(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider, Provider<Application> applicationProvider,
      Provider<YExecutors> executorsProvider) {
    this.module = module;
    this.flavorBranchProvider = flavorBranchProvider;
    this.applicationProvider = applicationProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public AdvertisingIdProvider get() {
    // Java evaluates the arguments left to right, so the branch is resolved first, then the
    // application, then the executors, and only then does the module method run.
    return provideAdvertisingIdProvider(module, flavorBranchProvider.get(), applicationProvider.get(), executorsProvider.get());
  }

  public static MarketModule_ProvideAdvertisingIdProviderFactory create(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider, Provider<Application> applicationProvider,
      Provider<YExecutors> executorsProvider) {
    return new MarketModule_ProvideAdvertisingIdProviderFactory(module, flavorBranchProvider, applicationProvider, executorsProvider);
  }

  public static AdvertisingIdProvider provideAdvertisingIdProvider(MarketModule instance,
      FlavorBranch flavorBranch, Application application, YExecutors executors) {
    // Throws if the module returns null, so dependents never receive a null AdvertisingIdProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisingIdProvider(flavorBranch, application, executors));
  }
}
