/*
 * Supplies a FeedContainer through an instance method of a CategorySearchModule, using an
 * Application and a FeedContainerFactory resolved from their providers. The module object is
 * handed to create and kept, since provideFeedContainer is called on it. On each get call both
 * providers are resolved and the module is called once with the results.
 */
package com.selmetec.youla.di.modules.feed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategorySearchModule_ProvideFeedContainerFactory implements Factory<FeedContainer> {
  /**
   * Kept because the provide method is an instance method; a null module fails only once get is
   * called.
   */
  private final CategorySearchModule module;

  private final Provider<Application> appProvider;

  private final Provider<FeedContainerFactory> feedContainerFactoryProvider;

  public CategorySearchModule_ProvideFeedContainerFactory(
      CategorySearchModule module,
      Provider<Application> appProvider,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.feedContainerFactoryProvider = feedContainerFactoryProvider;
  }

  @Override
  public FeedContainer get() {
    // The application is resolved first, then the container factory, and neither value is kept
    // after the call.
    return provideFeedContainer(module, appProvider.get(), feedContainerFactoryProvider.get());
  }

  public static CategorySearchModule_ProvideFeedContainerFactory create(
      CategorySearchModule module,
      Provider<Application> appProvider,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    return new CategorySearchModule_ProvideFeedContainerFactory(
        module, appProvider, feedContainerFactoryProvider);
  }

  public static FeedContainer provideFeedContainer(
      CategorySearchModule instance, Application app, FeedContainerFactory feedContainerFactory) {
    // A null container throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideFeedContainer(app, feedContainerFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
