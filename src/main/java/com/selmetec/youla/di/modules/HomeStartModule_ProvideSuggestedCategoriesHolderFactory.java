/*
 * Supplies a SuggestedCategoriesHolder for the home start scope by handing a FeedContainer to the
 * module's provideSuggestedCategoriesHolder. It takes the same FeedContainer input as the feed
 * list proxy factory in this package, so both objects come from whatever container the graph
 * binds.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.di.modules.feed.FeedContainer;
import com.selmetec.youla.filters.data.provider.SuggestedCategoriesHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.scope.HomeStartScope")
@QualifierMetadata
@DaggerGenerated
public final class HomeStartModule_ProvideSuggestedCategoriesHolderFactory implements Factory<SuggestedCategoriesHolder> {
  private final HomeStartModule module;

  private final Provider<FeedContainer> feedContainerProvider;

  public HomeStartModule_ProvideSuggestedCategoriesHolderFactory(HomeStartModule module,
      Provider<FeedContainer> feedContainerProvider) {
    this.module = module;
    this.feedContainerProvider = feedContainerProvider;
  }

  @Override
  public SuggestedCategoriesHolder get() {
    // The container is resolved at each call, not at construction, so building this factory does
    // not force a FeedContainer to be created yet.
    return provideSuggestedCategoriesHolder(module, feedContainerProvider.get());
  }

  public static HomeStartModule_ProvideSuggestedCategoriesHolderFactory create(
      HomeStartModule module, Provider<FeedContainer> feedContainerProvider) {
    return new HomeStartModule_ProvideSuggestedCategoriesHolderFactory(module, feedContainerProvider);
  }

  public static SuggestedCategoriesHolder provideSuggestedCategoriesHolder(HomeStartModule instance,
      FeedContainer feedContainer) {
    // Null results from the module are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestedCategoriesHolder(feedContainer));
  }
}
