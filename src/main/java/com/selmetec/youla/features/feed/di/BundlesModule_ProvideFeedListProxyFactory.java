/*
 * Turns BundlesModule.provideFeedListProxy into a factory that derives a FeedListProxy from a
 * FeedContainer. Each get() first resolves the container, then calls the module method with it and
 * checks the result for null. Its scope metadata names BundlesTabScope, the same scope name
 * recorded for the Bundles container binding.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.features.feed.presentation.FeedListProxy;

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
public final class BundlesModule_ProvideFeedListProxyFactory implements Factory<FeedListProxy> {
  private final BundlesModule module;

  // If this provider yields a shared container, the proxy and the container's other consumers see
  // the same FeedContainer.
  private final Provider<FeedContainer> feedContainerProvider;

  private BundlesModule_ProvideFeedListProxyFactory(BundlesModule module,
      Provider<FeedContainer> feedContainerProvider) {
    this.module = module;
    this.feedContainerProvider = feedContainerProvider;
  }

  @Override
  public FeedListProxy get() {
    return provideFeedListProxy(module, feedContainerProvider.get());
  }

  public static BundlesModule_ProvideFeedListProxyFactory create(BundlesModule module,
      Provider<FeedContainer> feedContainerProvider) {
    return new BundlesModule_ProvideFeedListProxyFactory(module, feedContainerProvider);
  }

  public static FeedListProxy provideFeedListProxy(BundlesModule instance,
      FeedContainer feedContainer) {
    // A null from the module method ends here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedListProxy(feedContainer));
  }
}
