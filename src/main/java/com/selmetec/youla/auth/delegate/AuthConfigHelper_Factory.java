/*
 * Dagger factory for AuthConfigHelper, which takes no dependencies. create() returns one lazily
 * built shared factory, while each get() builds a new helper.
 */
package com.selmetec.youla.auth.delegate;

import dagger.internal.Factory;

public final class AuthConfigHelper_Factory implements Factory<AuthConfigHelper> {
  @Override
  public AuthConfigHelper get() {
    return newInstance();
  }

  public static AuthConfigHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthConfigHelper newInstance() {
    return new AuthConfigHelper();
  }

  private static final class InstanceHolder {
    private static final AuthConfigHelper_Factory INSTANCE = new AuthConfigHelper_Factory();
  }
}
