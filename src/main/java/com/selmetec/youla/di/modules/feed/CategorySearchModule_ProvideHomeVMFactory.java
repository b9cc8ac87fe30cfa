/*
 * Supplies a HomeVM by resolving a FeedContainer and calling provideHomeVM on the stored
 * CategorySearchModule. Each get call repeats both steps, so this class caches nothing and any
 * reuse must come from the providers or the module.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.features.feed.presentation.HomeVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategorySearchModule_ProvideHomeVMFactory implements Factory<HomeVM> {
  private final CategorySearchModule module;

  private final Provider<FeedContainer> fcProvider;

  public CategorySearchModule_ProvideHomeVMFactory(
      CategorySearchModule module, Provider<FeedContainer> fcProvider) {
    this.module = module;
    this.fcProvider = fcProvider;
  }

  @Override
  public HomeVM get() {
    // The container is resolved before the module runs, so a failure building it surfaces first.
    return provideHomeVM(module, fcProvider.get());
  }

  public static CategorySearchModule_ProvideHomeVMFactory create(
      CategorySearchModule module, Provider<FeedContainer> fcProvider) {
    return new CategorySearchModule_ProvideHomeVMFactory(module, fcProvider);
  }

  public static HomeVM provideHomeVM(CategorySearchModule instance, FeedContainer fc) {
    // A null view model throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideHomeVM(fc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
