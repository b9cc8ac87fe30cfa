/*
 * Dagger factory for SocialAuthInteractorFactoryImp that holds providers for the application, a
 * resource provider, the auth API and the scheduler factory. get() resolves all four and passes
 * them to newInstance, which calls the constructor. create() is the entry point the component uses
 * to get a factory around its providers.
 */
package com.selmetec.youla.auth.data.interactor.social;

import android.app.Application;

import com.selmetec.youla.auth.data.api.AuthApi;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialAuthInteractorFactoryImp_Factory implements Factory<SocialAuthInteractorFactoryImp> {
  private final Provider<Application> applicationProvider;

  /**
   * A Provider of ResourceProvider, not the ResourceProvider itself; get() unwraps it with
   * resourceProvider.get().
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public SocialAuthInteractorFactoryImp_Factory(Provider<Application> applicationProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AuthApi> authApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.resourceProvider = resourceProvider;
    this.authApiProvider = authApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public SocialAuthInteractorFactoryImp get() {
    // All four providers are resolved on every call, in the same order as the constructor
    // parameters.
    return newInstance(applicationProvider.get(), resourceProvider.get(), authApiProvider.get(), schedulersFactoryProvider.get());
  }

  public static SocialAuthInteractorFactoryImp_Factory create(
      Provider<Application> applicationProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AuthApi> authApiProvider, Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new SocialAuthInteractorFactoryImp_Factory(applicationProvider, resourceProvider, authApiProvider, schedulersFactoryProvider);
  }

  /**
   * Kept public and static so the object can be built without providers; the argument order must
   * match the constructor's.
   */
  public static SocialAuthInteractorFactoryImp newInstance(Application application,
      ResourceProvider resourceProvider, AuthApi authApi, SchedulersFactory schedulersFactory) {
    return new SocialAuthInteractorFactoryImp(application, resourceProvider, authApi, schedulersFactory);
  }
}
