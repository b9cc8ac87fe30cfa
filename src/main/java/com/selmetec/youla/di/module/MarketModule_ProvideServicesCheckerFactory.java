/*
 * Supplies a ServicesChecker built by MarketModule.provideServicesChecker from a FlavorBranch and
 * the Application, both taken from providers when get() runs. With no scope declared, each get()
 * produces a fresh checker from the module.
 */
package com.selmetec.youla.di.module;

import android.app.Application;

import com.selmetec.youla.market.interfaces.FlavorBranch;
import com.selmetec.youla.market.interfaces.availability.ServicesChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketModule_ProvideServicesCheckerFactory implements Factory<ServicesChecker> {
  private final MarketModule module;

  private final Provider<FlavorBranch> flavorBranchProvider;

  private final Provider<Application> applicationProvider;

  private MarketModule_ProvideServicesCheckerFactory(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.flavorBranchProvider = flavorBranchProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ServicesChecker get() {
    // FlavorBranch is resolved before Application, following Java's left-to-right evaluation of
    // arguments.
    return provideServicesChecker(module, flavorBranchProvider.get(), applicationProvider.get());
  }

  /**
   * Only stores the module and providers; no dependency is resolved until get() is called.
   */
  public static MarketModule_ProvideServicesCheckerFactory create(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider, Provider<Application> applicationProvider) {
    return new MarketModule_ProvideServicesCheckerFactory(module, flavorBranchProvider, applicationProvider);
  }

  public static ServicesChecker provideServicesChecker(MarketModule instance,
      FlavorBranch flavorBranch, Application application) {
    // Rejects a null from the module with NullPointerException, so consumers can rely on receiving
    // a non-null checker.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesChecker(flavorBranch, application));
  }
}
