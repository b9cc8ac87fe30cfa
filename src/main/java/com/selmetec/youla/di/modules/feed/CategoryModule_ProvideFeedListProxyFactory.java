/*
 * Supplies a FeedListProxy by resolving a FeedContainer and passing it to provideFeedListProxy on
 * the stored CategoryModule. Both the module and the container provider are set at create time;
 * get repeats the lookup and the module call on each use.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.feed.contract.FeedListProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvideFeedListProxyFactory implements Factory<FeedListProxy> {
  private final CategoryModule module;

  private final Provider<FeedContainer> fcProvider;

  public CategoryModule_ProvideFeedListProxyFactory(
      CategoryModule module, Provider<FeedContainer> fcProvider) {
    this.module = module;
    this.fcProvider = fcProvider;
  }

  @Override
  public FeedListProxy get() {
    // Any sharing of the container with other bindings comes from fcProvider, not from this class.
    return provideFeedListProxy(module, fcProvider.get());
  }

  public static CategoryModule_ProvideFeedListProxyFactory create(
      CategoryModule module, Provider<FeedContainer> fcProvider) {
    return new CategoryModule_ProvideFeedListProxyFactory(module, fcProvider);
  }

  public static FeedListProxy provideFeedListProxy(
      CategoryModule instance, FeedContainer fc) {
    // Null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFeedListProxy(fc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
