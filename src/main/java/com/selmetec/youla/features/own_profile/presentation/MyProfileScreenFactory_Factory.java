/*
 * Builds MyProfileScreenFactory instances from a resource provider, a flavor branch and a Context.
 * create stores the three providers. get() asks each of them once and passes the values to
 * newInstance, which calls the constructor, so every get() produces a new MyProfileScreenFactory.
 */
package com.selmetec.youla.features.own_profile.presentation;

import android.content.Context;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.market.interfaces.FlavorBranch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class MyProfileScreenFactory_Factory implements Factory<MyProfileScreenFactory> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<FlavorBranch> flavorBranchProvider;

  private final Provider<Context> contextProvider;

  private MyProfileScreenFactory_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<FlavorBranch> flavorBranchProvider, Provider<Context> contextProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.flavorBranchProvider = flavorBranchProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the providers in constructor order; a throwing provider stops construction before the
   * later ones are asked.
   */
  @Override
  public MyProfileScreenFactory get() {
    return newInstance(resourceProviderProvider.get(), flavorBranchProvider.get(), contextProvider.get());
  }

  public static MyProfileScreenFactory_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<FlavorBranch> flavorBranchProvider, Provider<Context> contextProvider) {
    return new MyProfileScreenFactory_Factory(resourceProviderProvider, flavorBranchProvider, contextProvider);
  }

  /**
   * Takes already resolved values instead of providers, so the object can be built without any
   * provider; the arguments go to the constructor in the same order.
   */
  public static MyProfileScreenFactory newInstance(ResourceProvider resourceProvider,
      FlavorBranch flavorBranch, Context context) {
    return new MyProfileScreenFactory(resourceProvider, flavorBranch, context);
  }
}
