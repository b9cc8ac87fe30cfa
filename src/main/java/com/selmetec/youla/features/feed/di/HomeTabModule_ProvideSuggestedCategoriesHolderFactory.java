/*
 * Exposes a SuggestedCategoriesHolder that HomeTabModule obtains from the FeedContainer. get()
 * resolves the container, hands it to the module method and refuses a null result. The scope
 * metadata names HomeTabScope, while the class itself caches nothing.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.features.feed.di.scope.HomeTabScope")
public final class HomeTabModule_ProvideSuggestedCategoriesHolderFactory implements Factory<SuggestedCategoriesHolder> {
  private final HomeTabModule module;

  /**
   * Source of the container that the holder is obtained from; it is resolved anew on each get().
   */
  private final Provider<FeedContainer> feedContainerProvider;

  private HomeTabModule_ProvideSuggestedCategoriesHolderFactory(HomeTabModule module,
      Provider<FeedContainer> feedContainerProvider) {
    this.module = module;
    this.feedContainerProvider = feedContainerProvider;
  }

  @Override
  public SuggestedCategoriesHolder get() {
    // Repeated calls reach the module each time, with whatever container the provider returns at
    // that moment.
    return provideSuggestedCategoriesHolder(module, feedContainerProvider.get());
  }

  public static HomeTabModule_ProvideSuggestedCategoriesHolderFactory create(HomeTabModule module,
      Provider<FeedContainer> feedContainerProvider) {
    return new HomeTabModule_ProvideSuggestedCategoriesHolderFactory(module, feedContainerProvider);
  }

  public static SuggestedCategoriesHolder provideSuggestedCategoriesHolder(
      HomeTabModule instance, FeedContainer feedContainer) {
    // A null from the module method raises a NullPointerException instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestedCategoriesHolder(feedContainer));
  }
}
