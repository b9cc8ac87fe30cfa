/*
 * Builds VkExchangeTokenInteractor objects for Dagger from one AuthApi provider. create stores the
 * provider, and each get call resolves it and constructs a new interactor through newInstance,
 * because the binding carries no scope.
 */
package com.selmetec.youla.auth.data.interactor;

import com.selmetec.youla.auth.data.api.AuthApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkExchangeTokenInteractor_Factory implements Factory<VkExchangeTokenInteractor> {
  private final Provider<AuthApi> authApiProvider;

  private VkExchangeTokenInteractor_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public VkExchangeTokenInteractor get() {
    // The provider is queried on every call, so whether two interactors share an AuthApi depends
    // on how AuthApi is bound.
    return newInstance(authApiProvider.get());
  }

  public static VkExchangeTokenInteractor_Factory create(Provider<AuthApi> authApiProvider) {
    return new VkExchangeTokenInteractor_Factory(authApiProvider);
  }

  public static VkExchangeTokenInteractor newInstance(AuthApi authApi) {
    return new VkExchangeTokenInteractor(authApi);
  }
}
