/*
 * Supplies a ViewModelFactory for HomeVM by handing the stored BundlesModule the HomeVM provider
 * itself, not a resolved view model. No HomeVM is built while this factory runs; the module method
 * and the returned factory decide when the provider is called.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.feed.presentation.HomeVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundlesModule_ProvideHomeVmFactoryFactory
    implements Factory<ViewModelFactory<HomeVM>> {
  private final BundlesModule module;

  /**
   * Kept as a provider and never resolved here, so each later call on it can yield its own HomeVM
   * if that provider does not cache.
   */
  private final Provider<HomeVM> homeVMProvider;

  public BundlesModule_ProvideHomeVmFactoryFactory(
      BundlesModule module, Provider<HomeVM> homeVMProvider) {
    this.module = module;
    this.homeVMProvider = homeVMProvider;
  }

  @Override
  public ViewModelFactory<HomeVM> get() {
    // The provider is passed unresolved, unlike the other factories, which call get on their
    // dependencies.
    return provideHomeVmFactory(module, homeVMProvider);
  }

  public static BundlesModule_ProvideHomeVmFactoryFactory create(
      BundlesModule module, Provider<HomeVM> homeVMProvider) {
    return new BundlesModule_ProvideHomeVmFactoryFactory(module, homeVMProvider);
  }

  public static ViewModelFactory<HomeVM> provideHomeVmFactory(
      BundlesModule instance, Provider<HomeVM> homeVMProvider) {
    // A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideHomeVmFactory(homeVMProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
