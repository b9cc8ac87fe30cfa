/*
 * Dagger factory that builds the AppIdProvider: get() resolves FlavorBranch and
 * BuildVersionProvider from their providers and passes them to MarketModule.provideAppIdProvider.
 */
package com.selmetec.youla.di.module;

import com.selmetec.youla.data.network.providers.AppIdProvider;
import com.selmetec.youla.domain.provider.BuildVersionProvider;
import com.selmetec.youla.market.interfaces.FlavorBranch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here; this class has no cache, so a single shared instance
 * depends on how the component wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketModule_ProvideAppIdProviderFactory implements Factory<AppIdProvider> {
  private final MarketModule module;

  private final Provider<FlavorBranch> flavorBranchProvider;

  private final Provider<BuildVersionProvider> buildVersionProvider;

  private MarketModule_ProvideAppIdProviderFactory(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<BuildVersionProvider> buildVersionProvider) {
    this.module = module;
    this.flavorBranchProvider = flavorBranchProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  @Override
  public AppIdProvider get() {
    // The branch is resolved before the build version provider because Java evaluates the
    // arguments left to right, and both are ready before the module method runs.
    return provideAppIdProvider(module, flavorBranchProvider.get(), buildVersionProvider.get());
  }

  public static MarketModule_ProvideAppIdProviderFactory create(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<BuildVersionProvider> buildVersionProvider) {
    return new MarketModule_ProvideAppIdProviderFactory(module, flavorBranchProvider, buildVersionProvider);
  }

  public static AppIdProvider provideAppIdProvider(MarketModule instance, FlavorBranch flavorBranch,
      BuildVersionProvider buildVersionProvider) {
    // Throws if the module returns null, so a missing AppIdProvider fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideAppIdProvider(flavorBranch, buildVersionProvider));
  }
}
