/*
 * Supplies VkMatchUsersInteractor instances to Dagger by pairing a stored AuthApi provider with
 * the interactor's constructor. create wires the provider once, and get resolves it and calls
 * newInstance on every request. newInstance can also be called directly with an AuthApi already in
 * hand.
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
public final class VkMatchUsersInteractor_Factory implements Factory<VkMatchUsersInteractor> {
  private final Provider<AuthApi> authApiProvider;

  private VkMatchUsersInteractor_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public VkMatchUsersInteractor get() {
    // Nothing is cached, so two get calls give two separate interactors.
    return newInstance(authApiProvider.get());
  }

  public static VkMatchUsersInteractor_Factory create(Provider<AuthApi> authApiProvider) {
    return new VkMatchUsersInteractor_Factory(authApiProvider);
  }

  public static VkMatchUsersInteractor newInstance(AuthApi authApi) {
    return new VkMatchUsersInteractor(authApi);
  }
}
