/*
 * Supplies a SuggestedCategoriesHolder by passing a FeedContainer from its provider to
 * BundlesModule.provideSuggestedCategoriesHolder and rejecting a null result. The scope metadata
 * ties this binding to BundlesTabScope, while get() itself keeps no instance.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.filters.data.provider.SuggestedCategoriesHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.scope.feed.BundlesTabScope")
@QualifierMetadata
@DaggerGenerated
public final class BundlesModule_ProvideSuggestedCategoriesHolderFactory implements Factory<SuggestedCategoriesHolder> {
  private final BundlesModule module;

  private final Provider<FeedContainer> feedContainerProvider;

  public BundlesModule_ProvideSuggestedCategoriesHolderFactory(BundlesModule module,
      Provider<FeedContainer> feedContainerProvider) {
    this.module = module;
    this.feedContainerProvider = feedContainerProvider;
  }

  @Override
  public SuggestedCategoriesHolder get() {
    // Each call takes a fresh FeedContainer from the provider and calls the module again, so
    // nothing is cached here.
    return provideSuggestedCategoriesHolder(module, feedContainerProvider.get());
  }

  public static BundlesModule_ProvideSuggestedCategoriesHolderFactory create(BundlesModule module,
      Provider<FeedContainer> feedContainerProvider) {
    return new BundlesModule_ProvideSuggestedCategoriesHolderFactory(module, feedContainerProvider);
  }

  public static SuggestedCategoriesHolder provideSuggestedCategoriesHolder(BundlesModule instance,
      FeedContainer feedContainer) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null holder.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestedCategoriesHolder(feedContainer));
  }
}
