/*
 * Supplies UserListExternalRouterImpl objects for Dagger, combining an AppRouter with a
 * LoginIntentFactory. Both are kept as Providers and resolved only when get() is called, so
 * creating the factory through create() does not yet touch either dependency.
 */
package com.selmetec.youla.userlist;

import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.presentation.router.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserListExternalRouterImpl_Factory implements Factory<UserListExternalRouterImpl> {
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  public UserListExternalRouterImpl_Factory(Provider<AppRouter> appRouterProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    this.appRouterProvider = appRouterProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
  }

  @Override
  public UserListExternalRouterImpl get() {
    // Each call resolves both providers again and returns a new router. The AppRouter is resolved
    // first because Java evaluates arguments left to right.
    return newInstance(appRouterProvider.get(), loginIntentFactoryProvider.get());
  }

  public static UserListExternalRouterImpl_Factory create(Provider<AppRouter> appRouterProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    return new UserListExternalRouterImpl_Factory(appRouterProvider, loginIntentFactoryProvider);
  }

  public static UserListExternalRouterImpl newInstance(AppRouter appRouter,
      LoginIntentFactory loginIntentFactory) {
    return new UserListExternalRouterImpl(appRouter, loginIntentFactory);
  }
}
