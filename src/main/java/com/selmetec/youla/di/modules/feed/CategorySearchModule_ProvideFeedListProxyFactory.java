/*
 * Supplies a FeedListProxy by resolving a FeedContainer and passing it to provideFeedListProxy on
 * the stored CategorySearchModule. The module and container provider are fixed when create runs;
 * each get call resolves the container and calls the module again.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.feed.contract.FeedListProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategorySearchModule_ProvideFeedListProxyFactory implements Factory<FeedListProxy> {
  private final CategorySearchModule module;

  private final Provider<FeedContainer> fcProvider;

  public CategorySearchModule_ProvideFeedListProxyFactory(
      CategorySearchModule module, Provider<FeedContainer> fcProvider) {
    this.module = module;
    this.fcProvider = fcProvider;
  }

  @Override
  public FeedListProxy get() {
    // Whether this container is the same one other bindings see depends on fcProvider alone.
    return provideFeedListProxy(module, fcProvider.get());
  }

  public static CategorySearchModule_ProvideFeedListProxyFactory create(
      CategorySearchModule module, Provider<FeedContainer> fcProvider) {
    return new CategorySearchModule_ProvideFeedListProxyFactory(module, fcProvider);
  }

  public static FeedListProxy provideFeedListProxy(
      CategorySearchModule instance, FeedContainer fc) {
    // A null proxy from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFeedListProxy(fc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
