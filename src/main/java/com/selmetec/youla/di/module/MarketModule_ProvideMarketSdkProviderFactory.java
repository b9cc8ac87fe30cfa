/*
 * Dagger factory that builds the MarketSdkProvider: get() resolves FlavorBranch and
 * PerformanceManager from their providers and passes them to
 * MarketModule.provideMarketSdkProvider.
 */
package com.selmetec.youla.di.module;

import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.market.interfaces.FlavorBranch;
import com.selmetec.youla.market.interfaces.sdk_provider.MarketSdkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, unlike the Singleton factories beside it, so this binding is
 * unscoped and Dagger does not cache it: every request calls the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketModule_ProvideMarketSdkProviderFactory implements Factory<MarketSdkProvider> {
  private final MarketModule module;

  private final Provider<FlavorBranch> flavorBranchProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  private MarketModule_ProvideMarketSdkProviderFactory(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<PerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.flavorBranchProvider = flavorBranchProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public MarketSdkProvider get() {
    // Java evaluates the arguments left to right, so the branch is resolved before the performance
    // manager, and only then does the module method run.
    return provideMarketSdkProvider(module, flavorBranchProvider.get(), performanceManagerProvider.get());
  }

  public static MarketModule_ProvideMarketSdkProviderFactory create(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<PerformanceManager> performanceManagerProvider) {
    return new MarketModule_ProvideMarketSdkProviderFactory(module, flavorBranchProvider, performanceManagerProvider);
  }

  public static MarketSdkProvider provideMarketSdkProvider(MarketModule instance,
      FlavorBranch flavorBranch, PerformanceManager performanceManager) {
    // Throws if the module returns null, so dependents never receive a null MarketSdkProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketSdkProvider(flavorBranch, performanceManager));
  }
}
