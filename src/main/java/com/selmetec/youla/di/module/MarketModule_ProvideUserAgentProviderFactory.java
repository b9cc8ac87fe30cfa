/*
 * Supplies the UserAgentProvider by passing a FlavorBranch and a BuildVersionProvider to
 * MarketModule.provideUserAgentProvider; get() pulls both from their providers. create captures
 * the module and providers without resolving them. The static method is where the module is
 * actually called and its result is checked.
 */
package com.selmetec.youla.di.module;

import com.selmetec.youla.data.network.providers.UserAgentProvider;
import com.selmetec.youla.domain.provider.BuildVersionProvider;
import com.selmetec.youla.market.interfaces.FlavorBranch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here. Any single shared instance comes from the component
 * caching this factory's output, because get() asks the module to build again on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MarketModule_ProvideUserAgentProviderFactory implements Factory<UserAgentProvider> {
  private final MarketModule module;

  private final Provider<FlavorBranch> flavorBranchProvider;

  private final Provider<BuildVersionProvider> buildVersionProvider;

  private MarketModule_ProvideUserAgentProviderFactory(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<BuildVersionProvider> buildVersionProvider) {
    this.module = module;
    this.flavorBranchProvider = flavorBranchProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  @Override
  public UserAgentProvider get() {
    return provideUserAgentProvider(module, flavorBranchProvider.get(), buildVersionProvider.get());
  }

  public static MarketModule_ProvideUserAgentProviderFactory create(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<BuildVersionProvider> buildVersionProvider) {
    return new MarketModule_ProvideUserAgentProviderFactory(module, flavorBranchProvider, buildVersionProvider);
  }

  public static UserAgentProvider provideUserAgentProvider(MarketModule instance,
      FlavorBranch flavorBranch, BuildVersionProvider buildVersionProvider) {
    // checkNotNullFromProvides turns a null return into a NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgentProvider(flavorBranch, buildVersionProvider));
  }
}
