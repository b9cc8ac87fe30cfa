/*
 * Dagger factory for AuthCoordinator, combining an AuthWrapper, an AuthStateHelper and an
 * AuthConfigHelper. get() resolves the three providers and builds a new coordinator through
 * newInstance. create() wraps the providers for the component.
 */
package com.selmetec.youla.auth.delegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthCoordinator_Factory implements Factory<AuthCoordinator> {
  private final Provider<AuthWrapper> authWrapperProvider;

  private final Provider<AuthStateHelper> authStateHelperProvider;

  private final Provider<AuthConfigHelper> authConfigHelperProvider;

  public AuthCoordinator_Factory(Provider<AuthWrapper> authWrapperProvider,
      Provider<AuthStateHelper> authStateHelperProvider,
      Provider<AuthConfigHelper> authConfigHelperProvider) {
    this.authWrapperProvider = authWrapperProvider;
    this.authStateHelperProvider = authStateHelperProvider;
    this.authConfigHelperProvider = authConfigHelperProvider;
  }

  @Override
  public AuthCoordinator get() {
    // The wrapper, state helper and config helper are each taken from their own provider on every
    // call, so their lifetime depends on those bindings rather than on this factory.
    return newInstance(authWrapperProvider.get(), authStateHelperProvider.get(), authConfigHelperProvider.get());
  }

  public static AuthCoordinator_Factory create(Provider<AuthWrapper> authWrapperProvider,
      Provider<AuthStateHelper> authStateHelperProvider,
      Provider<AuthConfigHelper> authConfigHelperProvider) {
    return new AuthCoordinator_Factory(authWrapperProvider, authStateHelperProvider, authConfigHelperProvider);
  }

  public static AuthCoordinator newInstance(AuthWrapper authWrapper,
      AuthStateHelper authStateHelper, AuthConfigHelper authConfigHelper) {
    return new AuthCoordinator(authWrapper, authStateHelper, authConfigHelper);
  }
}
