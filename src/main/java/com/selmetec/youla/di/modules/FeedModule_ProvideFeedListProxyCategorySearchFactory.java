/*
 * Hands out a FeedListProxy by delegating to FeedModule.provideFeedListProxyCategorySearch,
 * refusing to pass on a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.FeedListProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideFeedListProxyCategorySearchFactory implements Factory<FeedListProxy> {
  private final FeedModule module;

  public FeedModule_ProvideFeedListProxyCategorySearchFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public FeedListProxy get() {
    // The module method is invoked afresh on every call, and no instance is stored in this
    // factory.
    return provideFeedListProxyCategorySearch(module);
  }

  public static FeedModule_ProvideFeedListProxyCategorySearchFactory create(FeedModule module) {
    return new FeedModule_ProvideFeedListProxyCategorySearchFactory(module);
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException with the given message
   * instead of returning it.
   */
  public static FeedListProxy provideFeedListProxyCategorySearch(FeedModule instance) {
    return Preconditions.checkNotNull(instance.provideFeedListProxyCategorySearch(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
