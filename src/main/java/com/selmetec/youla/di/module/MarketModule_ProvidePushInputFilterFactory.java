/*
 * Supplies a PushInputFilter to the graph by calling MarketModule.providePushInputFilter with a
 * FlavorBranch taken from its provider inside get(). No scope is declared, so each get() asks the
 * module for a new filter. create only stores the module and provider, and the static method lets
 * callers that already hold a FlavorBranch skip the factory object.
 */
package com.selmetec.youla.di.module;

import com.selmetec.youla.base.push.domain.filter.PushInputFilter;
import com.selmetec.youla.market.interfaces.FlavorBranch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketModule_ProvidePushInputFilterFactory implements Factory<PushInputFilter> {
  private final MarketModule module;

  private final Provider<FlavorBranch> flavorBranchProvider;

  private MarketModule_ProvidePushInputFilterFactory(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider) {
    this.module = module;
    this.flavorBranchProvider = flavorBranchProvider;
  }

  @Override
  public PushInputFilter get() {
    return providePushInputFilter(module, flavorBranchProvider.get());
  }

  public static MarketModule_ProvidePushInputFilterFactory create(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider) {
    return new MarketModule_ProvidePushInputFilterFactory(module, flavorBranchProvider);
  }

  public static PushInputFilter providePushInputFilter(MarketModule instance,
      FlavorBranch flavorBranch) {
    // A null result from the module method throws NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePushInputFilter(flavorBranch));
  }
}
