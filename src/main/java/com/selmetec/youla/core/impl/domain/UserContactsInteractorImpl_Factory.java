/*
 * Builds UserContactsInteractorImpl objects on top of a UserContactsApi. Each get() asks the
 * stored provider for the API and hands it to newInstance, which calls the interactor constructor,
 * so every call yields a new interactor.
 */
package com.selmetec.youla.core.impl.domain;

import com.selmetec.youla.data.api.UserContactsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserContactsInteractorImpl_Factory implements Factory<UserContactsInteractorImpl> {
  /**
   * Holds only the provider; the API object itself is requested at get() time.
   */
  private final Provider<UserContactsApi> userContactsApiProvider;

  private UserContactsInteractorImpl_Factory(Provider<UserContactsApi> userContactsApiProvider) {
    this.userContactsApiProvider = userContactsApiProvider;
  }

  @Override
  public UserContactsInteractorImpl get() {
    return newInstance(userContactsApiProvider.get());
  }

  public static UserContactsInteractorImpl_Factory create(
      Provider<UserContactsApi> userContactsApiProvider) {
    return new UserContactsInteractorImpl_Factory(userContactsApiProvider);
  }

  public static UserContactsInteractorImpl newInstance(UserContactsApi userContactsApi) {
    return new UserContactsInteractorImpl(userContactsApi);
  }
}
