/*
 * Dagger factory that builds the AppUpdater: get() resolves FlavorBranch and
 * AppUpdaterConfigFactory from their providers and passes them to
 * MarketModule.provideInAppUpdater.
 */
package com.selmetec.youla.di.module;

import com.selmetec.youla.app_updates.AppUpdater;
import com.selmetec.youla.app_updates.AppUpdaterConfigFactory;
import com.selmetec.youla.market.interfaces.FlavorBranch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here; get() calls the module method every time, so a single
 * updater depends on how the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketModule_ProvideInAppUpdaterFactory implements Factory<AppUpdater> {
  private final MarketModule module;

  private final Provider<FlavorBranch> flavorBranchProvider;

  // Resolved on each get(), so a fresh config factory reaches the module unless its own binding is
  // scoped.
  private final Provider<AppUpdaterConfigFactory> appUpdaterConfigFactoryProvider;

  private MarketModule_ProvideInAppUpdaterFactory(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<AppUpdaterConfigFactory> appUpdaterConfigFactoryProvider) {
    this.module = module;
    this.flavorBranchProvider = flavorBranchProvider;
    this.appUpdaterConfigFactoryProvider = appUpdaterConfigFactoryProvider;
  }

  @Override
  public AppUpdater get() {
    // The branch is resolved before the config factory because Java evaluates the arguments left
    // to right, and the module method runs only after both are resolved.
    return provideInAppUpdater(module, flavorBranchProvider.get(), appUpdaterConfigFactoryProvider.get());
  }

  public static MarketModule_ProvideInAppUpdaterFactory create(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<AppUpdaterConfigFactory> appUpdaterConfigFactoryProvider) {
    return new MarketModule_ProvideInAppUpdaterFactory(module, flavorBranchProvider, appUpdaterConfigFactoryProvider);
  }

  public static AppUpdater provideInAppUpdater(MarketModule instance, FlavorBranch flavorBranch,
      AppUpdaterConfigFactory appUpdaterConfigFactory) {
    // Throws if the module returns null, so dependents never receive a null AppUpdater.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppUpdater(flavorBranch, appUpdaterConfigFactory));
  }
}
