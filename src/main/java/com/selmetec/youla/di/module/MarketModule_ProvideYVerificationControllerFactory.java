/*
 * Supplies a YVerificationController from MarketModule.provideYVerificationController, passing a
 * Context and a FlavorBranch that get() resolves. The module method takes Context first and
 * FlavorBranch second, so get(), create and the static method all keep that order. Because it is
 * positional, swapping the two providers would fail to compile.
 */
package com.selmetec.youla.di.module;

import android.content.Context;

import com.selmetec.youla.market.interfaces.FlavorBranch;
import com.selmetec.youla.auth.phone.YVerificationController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Context dependency is qualified with ApplicationContext, and the Singleton scope is metadata
 * only, so any caching of the controller is left to the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class MarketModule_ProvideYVerificationControllerFactory implements Factory<YVerificationController> {
  private final MarketModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FlavorBranch> flavorBranchProvider;

  private MarketModule_ProvideYVerificationControllerFactory(MarketModule module,
      Provider<Context> contextProvider, Provider<FlavorBranch> flavorBranchProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.flavorBranchProvider = flavorBranchProvider;
  }

  @Override
  public YVerificationController get() {
    // Context is resolved before FlavorBranch, in the order the arguments are written.
    return provideYVerificationController(module, contextProvider.get(), flavorBranchProvider.get());
  }

  public static MarketModule_ProvideYVerificationControllerFactory create(MarketModule module,
      Provider<Context> contextProvider, Provider<FlavorBranch> flavorBranchProvider) {
    return new MarketModule_ProvideYVerificationControllerFactory(module, contextProvider, flavorBranchProvider);
  }

  public static YVerificationController provideYVerificationController(MarketModule instance,
      Context context, FlavorBranch flavorBranch) {
    // A null controller from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideYVerificationController(context, flavorBranch));
  }
}
