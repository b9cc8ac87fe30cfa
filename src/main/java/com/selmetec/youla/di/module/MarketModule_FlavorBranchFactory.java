/*
 * Dagger factory that gets FlavorBranch from MarketModule.flavorBranch, using the Application
 * taken from its provider.
 */
package com.selmetec.youla.di.module;

import android.app.Application;

import com.selmetec.youla.market.interfaces.FlavorBranch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here, and get() calls the module on every call, so any
 * caching depends on how the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketModule_FlavorBranchFactory implements Factory<FlavorBranch> {
  private final MarketModule module;

  private final Provider<Application> applicationProvider;

  private MarketModule_FlavorBranchFactory(MarketModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlavorBranch get() {
    return flavorBranch(module, applicationProvider.get());
  }

  public static MarketModule_FlavorBranchFactory create(MarketModule module,
      Provider<Application> applicationProvider) {
    return new MarketModule_FlavorBranchFactory(module, applicationProvider);
  }

  public static FlavorBranch flavorBranch(MarketModule instance, Application application) {
    // A null result from the module throws here instead of passing an unset branch on to the
    // factories that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.flavorBranch(application));
  }
}
