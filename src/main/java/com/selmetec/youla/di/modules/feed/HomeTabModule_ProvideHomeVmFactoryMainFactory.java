package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.feed.presentation.HomeVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeTabModule_ProvideHomeVmFactoryMainFactory implements Factory<ViewModelFactory<HomeVM>> {
  private final HomeTabModule module;

  private final Provider<HomeVM> homeVmProvider;

  public HomeTabModule_ProvideHomeVmFactoryMainFactory(HomeTabModule module, Provider<HomeVM> homeVmProvider) {
    this.module = module;
    this.homeVmProvider = homeVmProvider;
  }

  @Override
  public ViewModelFactory<HomeVM> get() {
    // Passes homeVmProvider without calling get(), so no HomeVM is built here. The returned
    // ViewModelFactory decides when, and how often, to ask for one.
    return provideHomeVmFactoryMain(module, homeVmProvider);
  }

  public static HomeTabModule_ProvideHomeVmFactoryMainFactory create(HomeTabModule module, Provider<HomeVM> homeVmProvider) {
    return new HomeTabModule_ProvideHomeVmFactoryMainFactory(module, homeVmProvider);
  }

  public static ViewModelFactory<HomeVM> provideHomeVmFactoryMain(HomeTabModule instance,
      Provider<HomeVM> homeVmProvider) {
    // A null from the module becomes a NullPointerException carrying this message, so a
    // ViewModelFactory obtained from get() is never null.
    return Preconditions.checkNotNull(
      instance.provideHomeVmFactoryMain(homeVmProvider), 
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
