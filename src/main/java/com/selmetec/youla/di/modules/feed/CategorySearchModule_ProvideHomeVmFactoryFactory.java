/*
 * Supplies a ViewModelFactory for HomeVM by passing the HomeVM provider itself, unresolved, to
 * provideHomeVmFactory on the stored CategorySearchModule. Creating this factory builds no HomeVM;
 * the module method and the factory it returns decide when, and how often, the provider is called.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.feed.presentation.HomeVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategorySearchModule_ProvideHomeVmFactoryFactory
    implements Factory<ViewModelFactory<HomeVM>> {
  private final CategorySearchModule module;

  /**
   * Stays unresolved in this class; separate calls on it may give separate HomeVM objects if the
   * provider does not cache.
   */
  private final Provider<HomeVM> homeVMProvider;

  public CategorySearchModule_ProvideHomeVmFactoryFactory(
      CategorySearchModule module, Provider<HomeVM> homeVMProvider) {
    this.module = module;
    this.homeVMProvider = homeVMProvider;
  }

  @Override
  public ViewModelFactory<HomeVM> get() {
    // Handing over the provider instead of its value defers HomeVM creation past this call.
    return provideHomeVmFactory(module, homeVMProvider);
  }

  public static CategorySearchModule_ProvideHomeVmFactoryFactory create(
      CategorySearchModule module, Provider<HomeVM> homeVMProvider) {
    return new CategorySearchModule_ProvideHomeVmFactoryFactory(module, homeVMProvider);
  }

  public static ViewModelFactory<HomeVM> provideHomeVmFactory(
      CategorySearchModule instance, Provider<HomeVM> homeVMProvider) {
    // A null factory throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideHomeVmFactory(homeVMProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
