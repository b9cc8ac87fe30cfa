/*
 * Dagger factory for AuthStateHelper, which has no dependencies. create() returns a single lazily
 * built factory, while each get() builds a new helper.
 */
package com.selmetec.youla.auth.delegate;

import dagger.internal.Factory;

public final class AuthStateHelper_Factory implements Factory<AuthStateHelper> {
  @Override
  public AuthStateHelper get() {
    return newInstance();
  }

  public static AuthStateHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthStateHelper newInstance() {
    return new AuthStateHelper();
  }

  private static final class InstanceHolder {
    private static final AuthStateHelper_Factory INSTANCE = new AuthStateHelper_Factory();
  }
}
