/*
 * Supplies HomeVM from the FeedContainer through HomeTabModule. The scope metadata is empty,
 * unlike the HomeTabScope on this module's container, proxy and categories factories, so the view
 * model binding is unscoped.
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
public final class HomeTabModule_ProvideHomeVMFactory implements Factory<HomeVM> {
  private final HomeTabModule module;

  private final Provider<FeedContainer> feedContainerProvider;

  private HomeTabModule_ProvideHomeVMFactory(HomeTabModule module,
      Provider<FeedContainer> feedContainerProvider) {
    this.module = module;
    this.feedContainerProvider = feedContainerProvider;
  }

  @Override
  public HomeVM get() {
    // Resolves the container on every call and asks the module for a view model each time; nothing
    // is remembered between calls.
    return provideHomeVM(module, feedContainerProvider.get());
  }

  public static HomeTabModule_ProvideHomeVMFactory create(HomeTabModule module,
      Provider<FeedContainer> feedContainerProvider) {
    return new HomeTabModule_ProvideHomeVMFactory(module, feedContainerProvider);
  }

  public static HomeVM provideHomeVM(HomeTabModule instance,
      FeedContainer feedContainer) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeVM(feedContainer));
  }
}
