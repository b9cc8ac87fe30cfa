/*
 * Builds AuthParamsProviderImpl from a UserService provider. get resolves the UserService on each
 * call and hands it to newInstance, which calls the constructor, so every get returns a new
 * instance.
 */
package com.selmetec.youla.auth.provider;

import com.selmetec.youla.services.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthParamsProviderImpl_Factory implements Factory<AuthParamsProviderImpl> {
  private final Provider<UserService> userServiceProvider;

  public AuthParamsProviderImpl_Factory(Provider<UserService> userServiceProvider) {
    // Only stores the provider; the UserService is not resolved until get.
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public AuthParamsProviderImpl get() {
    return newInstance(userServiceProvider.get());
  }

  public static AuthParamsProviderImpl_Factory create(Provider<UserService> userServiceProvider) {
    return new AuthParamsProviderImpl_Factory(userServiceProvider);
  }

  public static AuthParamsProviderImpl newInstance(UserService userService) {
    return new AuthParamsProviderImpl(userService);
  }
}
