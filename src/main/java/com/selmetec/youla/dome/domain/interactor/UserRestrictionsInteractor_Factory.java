/*
 * Supplies UserRestrictionsInteractor objects to dagger. The interactor's single dependency,
 * UserRestrictionsApi, is obtained from its provider only when get() runs.
 */
package com.selmetec.youla.dome.domain.interactor;

import com.selmetec.youla.dome.data.api.UserRestrictionsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRestrictionsInteractor_Factory implements Factory<UserRestrictionsInteractor> {
  private final Provider<UserRestrictionsApi> apiProvider;

  private UserRestrictionsInteractor_Factory(Provider<UserRestrictionsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserRestrictionsInteractor get() {
    // A new interactor is built on every call, and any sharing of the api instance between
    // interactors depends entirely on the supplied provider.
    return newInstance(apiProvider.get());
  }

  public static UserRestrictionsInteractor_Factory create(
      Provider<UserRestrictionsApi> apiProvider) {
    return new UserRestrictionsInteractor_Factory(apiProvider);
  }

  public static UserRestrictionsInteractor newInstance(UserRestrictionsApi api) {
    return new UserRestrictionsInteractor(api);
  }
}
