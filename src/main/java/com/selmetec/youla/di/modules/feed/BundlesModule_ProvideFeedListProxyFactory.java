/*
 * Supplies a FeedListProxy by resolving a FeedContainer and passing it to the BundlesModule
 * instance method provideFeedListProxy. The module and the container provider are fixed at create
 * time; get resolves the container and calls the module each time.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.feed.contract.FeedListProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundlesModule_ProvideFeedListProxyFactory implements Factory<FeedListProxy> {
  private final BundlesModule module;

  private final Provider<FeedContainer> fcProvider;

  public BundlesModule_ProvideFeedListProxyFactory(
      BundlesModule module, Provider<FeedContainer> fcProvider) {
    this.module = module;
    this.fcProvider = fcProvider;
  }

  @Override
  public FeedListProxy get() {
    // Whether the container is shared with other bindings depends on fcProvider, not on this
    // factory.
    return provideFeedListProxy(module, fcProvider.get());
  }

  public static BundlesModule_ProvideFeedListProxyFactory create(
      BundlesModule module, Provider<FeedContainer> fcProvider) {
    return new BundlesModule_ProvideFeedListProxyFactory(module, fcProvider);
  }

  public static FeedListProxy provideFeedListProxy(
      BundlesModule instance, FeedContainer fc) {
    // A null proxy throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFeedListProxy(fc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
