/*
 * Supplies the FeedContainer by passing the Application and a FeedContainerFactory to
 * HomeStartModule.provideFeedContainer and null-checking the result. @ScopeMetadata names
 * HomeStartScope, but get() itself keeps no instance and rebuilds the container on every call. Any
 * one-per-scope reuse therefore has to come from whatever holds this factory, not from this class.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.di.modules.feed.FeedContainer;
import com.selmetec.youla.di.modules.feed.FeedContainerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.scope.HomeStartScope")
@QualifierMetadata
@DaggerGenerated
public final class HomeStartModule_ProvideFeedContainerFactory implements Factory<FeedContainer> {
  private final HomeStartModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FeedContainerFactory> feedContainerFactoryProvider;

  public HomeStartModule_ProvideFeedContainerFactory(HomeStartModule module,
      Provider<Application> applicationProvider,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.feedContainerFactoryProvider = feedContainerFactoryProvider;
  }

  @Override
  public FeedContainer get() {
    // The Application and the FeedContainerFactory are both resolved from their providers before
    // the module method runs, and a failure in either propagates out of get().
    return provideFeedContainer(module, applicationProvider.get(), feedContainerFactoryProvider.get());
  }

  public static HomeStartModule_ProvideFeedContainerFactory create(HomeStartModule module,
      Provider<Application> applicationProvider,
      Provider<FeedContainerFactory> feedContainerFactoryProvider) {
    return new HomeStartModule_ProvideFeedContainerFactory(module, applicationProvider, feedContainerFactoryProvider);
  }

  public static FeedContainer provideFeedContainer(HomeStartModule instance,
      Application application, FeedContainerFactory feedContainerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedContainer(application, feedContainerFactory));
  }
}
