/*
 * Builds AddVkTokenInteractor, the type that VkConnectBindVkDelegate_Factory requests, from an
 * AuthApi and a ResourceProvider. Each get() resolves both providers in that order and passes them
 * to newInstance, which calls the constructor, so every call returns a fresh interactor.
 */
package com.selmetec.youla.auth.vkbinding.interactor;

import com.selmetec.youla.auth.data.api.AuthApi;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddVkTokenInteractor_Factory implements Factory<AddVkTokenInteractor> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private AddVkTokenInteractor_Factory(Provider<AuthApi> authApiProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.authApiProvider = authApiProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public AddVkTokenInteractor get() {
    // Both dependencies are resolved on every call. If either provider throws, the exception
    // reaches the caller and no interactor is created.
    return newInstance(authApiProvider.get(), resourceProviderProvider.get());
  }

  public static AddVkTokenInteractor_Factory create(Provider<AuthApi> authApiProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new AddVkTokenInteractor_Factory(authApiProvider, resourceProviderProvider);
  }

  public static AddVkTokenInteractor newInstance(AuthApi authApi,
      ResourceProvider resourceProvider) {
    return new AddVkTokenInteractor(authApi, resourceProvider);
  }
}
