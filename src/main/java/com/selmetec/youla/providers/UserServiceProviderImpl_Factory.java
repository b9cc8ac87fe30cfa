/*
 * Creates UserServiceProviderImpl objects for Dagger. Each get call takes a UserService from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.services.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserServiceProviderImpl_Factory implements Factory<UserServiceProviderImpl> {
  private final Provider<UserService> userServiceProvider;

  public UserServiceProviderImpl_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserServiceProviderImpl get() {
    // The provider is asked on every call, and a new wrapper is returned each time. Whether the
    // UserService is shared depends on that provider.
    return newInstance(userServiceProvider.get());
  }

  public static UserServiceProviderImpl_Factory create(
      Provider<UserService> userServiceProvider) {
    return new UserServiceProviderImpl_Factory(userServiceProvider);
  }

  public static UserServiceProviderImpl newInstance(UserService userService) {
    return new UserServiceProviderImpl(userService);
  }
}
