/*
 * Builds AuthParamsProviderImpl objects from a single UserServiceProvider source for dependency
 * injection. create wraps the source, and each get resolves it once and hands the result to
 * newInstance, which calls the constructor directly.
 */
package com.selmetec.youla.features.auth.presentation.provider;

import com.selmetec.youla.domain.provider.UserServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthParamsProviderImpl_Factory implements Factory<AuthParamsProviderImpl> {
  /**
   * This source is read on every get call, so each built object is given a freshly fetched user
   * service provider.
   */
  private final Provider<UserServiceProvider> userServiceProvider;

  private AuthParamsProviderImpl_Factory(Provider<UserServiceProvider> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public AuthParamsProviderImpl get() {
    return newInstance(userServiceProvider.get());
  }

  public static AuthParamsProviderImpl_Factory create(
      Provider<UserServiceProvider> userServiceProvider) {
    return new AuthParamsProviderImpl_Factory(userServiceProvider);
  }

  public static AuthParamsProviderImpl newInstance(UserServiceProvider userServiceProvider) {
    return new AuthParamsProviderImpl(userServiceProvider);
  }
}
