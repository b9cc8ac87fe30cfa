/*
 * Supplies a FeedListProxy on demand by calling FeedModule.provideFeedListProxyBundles and
 * rejecting a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.FeedListProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideFeedListProxyBundlesFactory implements Factory<FeedListProxy> {
  private final FeedModule module;

  public FeedModule_ProvideFeedListProxyBundlesFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public FeedListProxy get() {
    // Nothing is cached here, so each call runs the module method again and whether callers share
    // one proxy is up to the module.
    return provideFeedListProxyBundles(module);
  }

  public static FeedModule_ProvideFeedListProxyBundlesFactory create(FeedModule module) {
    return new FeedModule_ProvideFeedListProxyBundlesFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the given message, so get()
   * never yields null.
   */
  public static FeedListProxy provideFeedListProxyBundles(FeedModule instance) {
    return Preconditions.checkNotNull(instance.provideFeedListProxyBundles(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
