package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.features.feed.presentation.HomeVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeTabModule_ProvideHomeVMFactory implements Factory<HomeVM> {
  private final HomeTabModule module;

  private final Provider<FeedContainer> fcProvider;

  public HomeTabModule_ProvideHomeVMFactory(HomeTabModule module,
      Provider<FeedContainer> fcProvider) {
    this.module = module;
    this.fcProvider = fcProvider;
  }

  @Override
  public HomeVM get() {
    // Resolves fcProvider on every call, so each HomeVM gets whatever FeedContainer that binding
    // yields at that moment.
    return provideHomeVM(module, fcProvider.get());
  }

  public static HomeTabModule_ProvideHomeVMFactory create(HomeTabModule module,
      Provider<FeedContainer> fcProvider) {
    return new HomeTabModule_ProvideHomeVMFactory(module, fcProvider);
  }

  public static HomeVM provideHomeVM(HomeTabModule instance, FeedContainer fc) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message instead of letting null into the graph.
    return Preconditions.checkNotNull(
        instance.provideHomeVM(fc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
