/*
 * Supplies a FeedContainer through an instance method of a CategoryModule, passing it an
 * Application and a FeedContainerFactory resolved from providers. The module object comes in
 * through create and is kept, because provideFeedContainer is called on it. Each get call resolves
 * both providers and calls the module once.
 */
package com.selmetec.youla.di.modules.feed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvideFeedContainerFactory implements Factory<FeedContainer> {
  /**
   * Stored because the provide method is an instance method; a null module surfaces only when get
   * runs.
   */
  private final CategoryModule module;

  private final Provider<Application> appProvider;

  private final Provider<FeedContainerFactory> feedContainerFactoryProvider;

  public CategoryModule_ProvideFeedContainerFactory(
      CategoryModule module,
      Provider<Application> appProvider,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.feedContainerFactoryProvider = feedContainerFactoryProvider;
  }

  @Override
  public FeedContainer get() {
    // The application is resolved first, then the container factory, on every call.
    return provideFeedContainer(module, appProvider.get(), feedContainerFactoryProvider.get());
  }

  public static CategoryModule_ProvideFeedContainerFactory create(
      CategoryModule module,
      Provider<Application> appProvider,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    return new CategoryModule_ProvideFeedContainerFactory(
        module, appProvider, feedContainerFactoryProvider);
  }

  public static FeedContainer provideFeedContainer(
      CategoryModule instance, Application app, FeedContainerFactory feedContainerFactory) {
    // A null container throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideFeedContainer(app, feedContainerFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
