/*
 * Supplies a FeedListProxy by taking a FeedContainer from its provider on each get() and handing
 * it to the held AppStartModule's provideFeedListProxy, which must not return null.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.di.modules.feed.FeedContainer;
import com.selmetec.youla.feed.contract.FeedListProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppStartModule_ProvideFeedListProxyFactory implements Factory<FeedListProxy> {
  private final AppStartModule module;

  private final Provider<FeedContainer> fcProvider;

  public AppStartModule_ProvideFeedListProxyFactory(AppStartModule module,
      Provider<FeedContainer> fcProvider) {
    this.module = module;
    this.fcProvider = fcProvider;
  }

  @Override
  public FeedListProxy get() {
    // The container is fetched again on every call. Whether callers share one FeedContainer
    // depends on what fcProvider returns, not on this class.
    return provideFeedListProxy(module, fcProvider.get());
  }

  public static AppStartModule_ProvideFeedListProxyFactory create(AppStartModule module,
      Provider<FeedContainer> fcProvider) {
    return new AppStartModule_ProvideFeedListProxyFactory(module, fcProvider);
  }

  public static FeedListProxy provideFeedListProxy(AppStartModule instance, FeedContainer fc) {
    return Preconditions.checkNotNull(instance.provideFeedListProxy(fc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
