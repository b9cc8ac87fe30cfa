/*
 * Creates a UserContactsInteractor from a UserContactsApi obtained through a Provider. The
 * provider is stored at construction, get resolves it per call, and newInstance runs the
 * interactor's constructor with the result.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.api.UserContactsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserContactsInteractor_Factory implements Factory<UserContactsInteractor> {
  // Kept unresolved so that building the factory never touches the API.
  private final Provider<UserContactsApi> userContactsApiProvider;

  public UserContactsInteractor_Factory(Provider<UserContactsApi> userContactsApiProvider) {
    this.userContactsApiProvider = userContactsApiProvider;
  }

  @Override
  public UserContactsInteractor get() {
    // No interactor is cached, so every call builds a new one.
    return newInstance(userContactsApiProvider.get());
  }

  public static UserContactsInteractor_Factory create(
      Provider<UserContactsApi> userContactsApiProvider) {
    return new UserContactsInteractor_Factory(userContactsApiProvider);
  }

  // Direct construction path for callers that hold a UserContactsApi already.
  public static UserContactsInteractor newInstance(UserContactsApi userContactsApi) {
    return new UserContactsInteractor(userContactsApi);
  }
}
