/*
 * Supplies a ViewModelFactory for HomeVM by giving the stored CategoryModule the HomeVM provider
 * itself rather than a resolved instance. Building this factory creates no HomeVM; when the
 * provider is called is up to the module method and the factory it returns.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.feed.presentation.HomeVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvideHomeVmFactoryFactory
    implements Factory<ViewModelFactory<HomeVM>> {
  private final CategoryModule module;

  /**
   * Never resolved in this class; each later call on it may produce a separate HomeVM unless the
   * provider caches.
   */
  private final Provider<HomeVM> homeVMProvider;

  public CategoryModule_ProvideHomeVmFactoryFactory(
      CategoryModule module, Provider<HomeVM> homeVMProvider) {
    this.module = module;
    this.homeVMProvider = homeVMProvider;
  }

  @Override
  public ViewModelFactory<HomeVM> get() {
    // Passing the provider, not its value, defers HomeVM creation past this call.
    return provideHomeVmFactory(module, homeVMProvider);
  }

  public static CategoryModule_ProvideHomeVmFactoryFactory create(
      CategoryModule module, Provider<HomeVM> homeVMProvider) {
    return new CategoryModule_ProvideHomeVmFactoryFactory(module, homeVMProvider);
  }

  public static ViewModelFactory<HomeVM> provideHomeVmFactory(
      CategoryModule instance, Provider<HomeVM> homeVMProvider) {
    // A null factory throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideHomeVmFactory(homeVMProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
