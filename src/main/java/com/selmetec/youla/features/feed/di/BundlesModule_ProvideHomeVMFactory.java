/*
 * Obtains a HomeVM from BundlesModule by passing it a FeedContainer, and null-checks the result.
 * Its scope metadata is empty, unlike the other Bundles bindings, so nothing at this level marks
 * the view model as shared; each get() runs the module method again.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.features.feed.presentation.HomeVM;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundlesModule_ProvideHomeVMFactory implements Factory<HomeVM> {
  private final BundlesModule module;

  private final Provider<FeedContainer> feedContainerProvider;

  private BundlesModule_ProvideHomeVMFactory(BundlesModule module,
      Provider<FeedContainer> feedContainerProvider) {
    this.module = module;
    this.feedContainerProvider = feedContainerProvider;
  }

  @Override
  public HomeVM get() {
    // The container is resolved on every call; whether that yields the same container each time
    // depends on the provider passed to create.
    return provideHomeVM(module, feedContainerProvider.get());
  }

  public static BundlesModule_ProvideHomeVMFactory create(BundlesModule module,
      Provider<FeedContainer> feedContainerProvider) {
    return new BundlesModule_ProvideHomeVMFactory(module, feedContainerProvider);
  }

  public static HomeVM provideHomeVM(BundlesModule instance, FeedContainer feedContainer) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeVM(feedContainer));
  }
}
