/*
 * Supplies a FeedListProxy by calling FeedModule.provideFeedListProxyMain and turning a null
 * result into an exception.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.FeedListProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideFeedListProxyMainFactory implements Factory<FeedListProxy> {
  private final FeedModule module;

  public FeedModule_ProvideFeedListProxyMainFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public FeedListProxy get() {
    // Each call goes back to the module method, since this factory keeps no result between calls.
    return provideFeedListProxyMain(module);
  }

  public static FeedModule_ProvideFeedListProxyMainFactory create(FeedModule module) {
    return new FeedModule_ProvideFeedListProxyMainFactory(module);
  }

  /**
   * A null from the module raises NullPointerException with the given message, so callers always
   * get a proxy or an exception.
   */
  public static FeedListProxy provideFeedListProxyMain(FeedModule instance) {
    return Preconditions.checkNotNull(instance.provideFeedListProxyMain(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
