/*
 * Supplies a FeedContainer through an instance method of a BundlesModule, feeding it an
 * Application and a FeedContainerFactory resolved from providers. The module object is passed to
 * create and kept, because provideFeedContainer is called on it rather than statically. Each get
 * call resolves both providers and calls the module once.
 */
package com.selmetec.youla.di.modules.feed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundlesModule_ProvideFeedContainerFactory implements Factory<FeedContainer> {
  /**
   * Held because the provide method belongs to this module object; a null module fails only when
   * get runs.
   */
  private final BundlesModule module;

  private final Provider<Application> appProvider;

  private final Provider<FeedContainerFactory> feedContainerFactoryProvider;

  public BundlesModule_ProvideFeedContainerFactory(
      BundlesModule module,
      Provider<Application> appProvider,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.feedContainerFactoryProvider = feedContainerFactoryProvider;
  }

  @Override
  public FeedContainer get() {
    // Arguments are resolved in order: application, then container factory.
    return provideFeedContainer(module, appProvider.get(), feedContainerFactoryProvider.get());
  }

  public static BundlesModule_ProvideFeedContainerFactory create(
      BundlesModule module,
      Provider<Application> appProvider,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    return new BundlesModule_ProvideFeedContainerFactory(
        module, appProvider, feedContainerFactoryProvider);
  }

  public static FeedContainer provideFeedContainer(
      BundlesModule instance, Application app, FeedContainerFactory feedContainerFactory) {
    // Null from the module method becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideFeedContainer(app, feedContainerFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
