/*
 * Supplies HomeVM instances by resolving a FeedContainer from its provider and passing it to
 * CategorySearchModule.provideHomeVM. Unlike the proxy and holder factories in this package, its
 * scope metadata is empty, so it carries no tab scope.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.features.feed.presentation.HomeVM;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategorySearchModule_ProvideHomeVMFactory implements Factory<HomeVM> {
  private final CategorySearchModule module;

  private final Provider<FeedContainer> containerProvider;

  private CategorySearchModule_ProvideHomeVMFactory(CategorySearchModule module,
      Provider<FeedContainer> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  @Override
  public HomeVM get() {
    return provideHomeVM(module, containerProvider.get());
  }

  public static CategorySearchModule_ProvideHomeVMFactory create(CategorySearchModule module,
      Provider<FeedContainer> containerProvider) {
    return new CategorySearchModule_ProvideHomeVMFactory(module, containerProvider);
  }

  public static HomeVM provideHomeVM(CategorySearchModule instance, FeedContainer container) {
    // A null result from the module method raises NullPointerException here, so a provides method
    // that returns null fails at the first lookup rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeVM(container));
  }
}
