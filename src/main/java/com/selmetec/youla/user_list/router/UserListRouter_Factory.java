/*
 * Dagger factory that builds a UserListRouter from three providers: the activity, the external
 * router and the image loader. create() wraps the providers once, and each get() call reads the
 * current value from every provider and passes them to newInstance, which calls the router's
 * constructor directly. The scope metadata records ActivityScope for this binding. The class keeps
 * no state other than the three providers, and the private constructor makes create() the only way
 * to obtain a factory.
 */
package com.selmetec.youla.user_list.router;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.user_list.presentation.UserListActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserListRouter_Factory implements Factory<UserListRouter> {
  private final Provider<UserListActivity> activityProvider;

  private final Provider<UserListExternalRouter> externalRouterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private UserListRouter_Factory(Provider<UserListActivity> activityProvider,
      Provider<UserListExternalRouter> externalRouterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.activityProvider = activityProvider;
    this.externalRouterProvider = externalRouterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public UserListRouter get() {
    // Providers are queried in constructor-argument order on every call, so each get() yields a
    // new router built from whatever the providers return at that moment.
    return newInstance(activityProvider.get(), externalRouterProvider.get(), imageLoaderProvider.get());
  }

  public static UserListRouter_Factory create(Provider<UserListActivity> activityProvider,
      Provider<UserListExternalRouter> externalRouterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new UserListRouter_Factory(activityProvider, externalRouterProvider, imageLoaderProvider);
  }

  // Static entry point that builds the router from ready-made dependencies without going through
  // providers.
  public static UserListRouter newInstance(UserListActivity activity,
      UserListExternalRouter externalRouter, ImageLoader imageLoader) {
    return new UserListRouter(activity, externalRouter, imageLoader);
  }
}
