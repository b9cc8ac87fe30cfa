/*
 * Dagger factory for AuthTokenSource, which has no dependencies. create() returns a single lazily
 * built factory, while each get() builds a new source.
 */
package com.selmetec.youla.auth.delegate;

import dagger.internal.Factory;

public final class AuthTokenSource_Factory implements Factory<AuthTokenSource> {
  @Override
  public AuthTokenSource get() {
    return newInstance();
  }

  public static AuthTokenSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenSource newInstance() {
    return new AuthTokenSource();
  }

  private static final class InstanceHolder {
    private static final AuthTokenSource_Factory INSTANCE = new AuthTokenSource_Factory();
  }
}
