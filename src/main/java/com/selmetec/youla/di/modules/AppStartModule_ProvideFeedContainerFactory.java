/*
 * Supplies a FeedContainer on demand. On every get() call it asks the Application and
 * FeedContainerFactory providers for values and passes them, with the held AppStartModule, to the
 * module's provideFeedContainer method. The static create method takes the same three inputs as
 * the constructor. The static provideFeedContainer is the one place that calls into the module, so
 * get() and any direct caller share its null check.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.di.modules.feed.FeedContainer;
import com.selmetec.youla.di.modules.feed.FeedContainerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppStartModule_ProvideFeedContainerFactory implements Factory<FeedContainer> {
  private final AppStartModule module;

  private final Provider<Application> appProvider;

  private final Provider<FeedContainerFactory> feedContainerFactoryProvider;

  public AppStartModule_ProvideFeedContainerFactory(AppStartModule module,
                                                    Provider<Application> appProvider, Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.feedContainerFactoryProvider = feedContainerFactoryProvider;
  }

  @Override
  public FeedContainer get() {
    return provideFeedContainer(module, appProvider.get(), feedContainerFactoryProvider.get());
  }

  public static AppStartModule_ProvideFeedContainerFactory create(AppStartModule module,
                                                                  Provider<Application> appProvider, Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    return new AppStartModule_ProvideFeedContainerFactory(module, appProvider, feedContainerFactoryProvider);
  }

  public static FeedContainer provideFeedContainer(AppStartModule instance, Application app, FeedContainerFactory feedContainerFactory) {
    // If the module returns null, this throws a NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideFeedContainer(app, feedContainerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
