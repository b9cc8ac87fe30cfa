/*
 * Dagger factory that builds AuthWrapper from an AuthTokenSource provider. get() resolves the
 * token source on each call and passes it to newInstance, so each call builds a new wrapper.
 */
package com.selmetec.youla.auth.delegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthWrapper_Factory implements Factory<AuthWrapper> {
  private final Provider<AuthTokenSource> authTokenSourceProvider;

  public AuthWrapper_Factory(Provider<AuthTokenSource> authTokenSourceProvider) {
    this.authTokenSourceProvider = authTokenSourceProvider;
  }

  @Override
  public AuthWrapper get() {
    return newInstance(authTokenSourceProvider.get());
  }

  public static AuthWrapper_Factory create(Provider<AuthTokenSource> authTokenSourceProvider) {
    return new AuthWrapper_Factory(authTokenSourceProvider);
  }

  public static AuthWrapper newInstance(AuthTokenSource authTokenSource) {
    return new AuthWrapper(authTokenSource);
  }
}
