/*
 * Provides VkConnectRepository to Dagger from three providers: the Application, the auth API and a
 * ResourceProvider. create stores them. get resolves all three in that order and hands them to
 * newInstance, which calls the repository constructor. No scope is recorded, so every get call
 * produces a separate repository.
 */
package com.selmetec.youla.auth.data.repository.social;

import android.app.Application;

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
public final class VkConnectRepository_Factory implements Factory<VkConnectRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private VkConnectRepository_Factory(Provider<Application> applicationProvider,
      Provider<AuthApi> authApiProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.authApiProvider = authApiProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public VkConnectRepository get() {
    // AuthApi also comes from a provider, so if its binding is unscoped too, each repository gets
    // its own AuthApi.
    return newInstance(applicationProvider.get(), authApiProvider.get(), resourceProviderProvider.get());
  }

  public static VkConnectRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AuthApi> authApiProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new VkConnectRepository_Factory(applicationProvider, authApiProvider, resourceProviderProvider);
  }

  public static VkConnectRepository newInstance(Application application, AuthApi authApi,
      ResourceProvider resourceProvider) {
    return new VkConnectRepository(application, authApi, resourceProvider);
  }
}
