/*
 * Supplies a SuggestedCategoriesHolder taken from the Bundles feed container: get() resolves the
 * FeedContainer and asks BundlesModule.provideSuggestedCategoriesHolder to produce the holder from
 * it. The scope metadata records BundlesTabScope, matching the container and list proxy bindings.
 * The result is null-checked before it is returned.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.features.feed.di.scope.BundlesTabScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundlesModule_ProvideSuggestedCategoriesHolderFactory implements Factory<SuggestedCategoriesHolder> {
  private final BundlesModule module;

  // The holder comes from the module method applied to this container, not from a provider of its
  // own.
  private final Provider<FeedContainer> feedContainerProvider;

  private BundlesModule_ProvideSuggestedCategoriesHolderFactory(BundlesModule module,
      Provider<FeedContainer> feedContainerProvider) {
    this.module = module;
    this.feedContainerProvider = feedContainerProvider;
  }

  @Override
  public SuggestedCategoriesHolder get() {
    return provideSuggestedCategoriesHolder(module, feedContainerProvider.get());
  }

  // The module and the container provider are fixed at creation and used by every later get().
  public static BundlesModule_ProvideSuggestedCategoriesHolderFactory create(BundlesModule module,
      Provider<FeedContainer> feedContainerProvider) {
    return new BundlesModule_ProvideSuggestedCategoriesHolderFactory(module, feedContainerProvider);
  }

  public static SuggestedCategoriesHolder provideSuggestedCategoriesHolder(BundlesModule instance,
      FeedContainer feedContainer) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestedCategoriesHolder(feedContainer));
  }
}
