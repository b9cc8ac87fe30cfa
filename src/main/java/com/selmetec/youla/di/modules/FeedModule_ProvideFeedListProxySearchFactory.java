/*
 * Produces a FeedListProxy through FeedModule.provideFeedListProxySearch, with a null result
 * rejected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.FeedListProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideFeedListProxySearchFactory implements Factory<FeedListProxy> {
  private final FeedModule module;

  public FeedModule_ProvideFeedListProxySearchFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public FeedListProxy get() {
    // No instance is cached here, so every call runs the module method once more.
    return provideFeedListProxySearch(module);
  }

  public static FeedModule_ProvideFeedListProxySearchFactory create(FeedModule module) {
    return new FeedModule_ProvideFeedListProxySearchFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException with the given message when the module returns null,
   * so get() never returns null.
   */
  public static FeedListProxy provideFeedListProxySearch(FeedModule instance) {
    return Preconditions.checkNotNull(instance.provideFeedListProxySearch(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
