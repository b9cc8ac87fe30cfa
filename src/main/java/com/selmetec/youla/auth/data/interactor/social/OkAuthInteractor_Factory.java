/*
 * Builds OkAuthInteractor objects for Dagger from providers of the Android Application, a
 * ResourceProvider and a SchedulersFactory. create keeps the three providers in final fields. get
 * resolves each one in constructor order and passes the results to newInstance, which just calls
 * the constructor. The binding is unscoped, so every get call yields a new interactor.
 */
package com.selmetec.youla.auth.data.interactor.social;

import android.app.Application;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OkAuthInteractor_Factory implements Factory<OkAuthInteractor> {
  private final Provider<Application> applicationProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private OkAuthInteractor_Factory(Provider<Application> applicationProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public OkAuthInteractor get() {
    // Arguments are resolved left to right, starting with the application. A provider that throws
    // stops construction before the later providers are asked.
    return newInstance(applicationProvider.get(), resourceProviderProvider.get(), schedulersFactoryProvider.get());
  }

  public static OkAuthInteractor_Factory create(Provider<Application> applicationProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new OkAuthInteractor_Factory(applicationProvider, resourceProviderProvider, schedulersFactoryProvider);
  }

  /**
   * Lets code outside the graph build the interactor from values it already holds, using the same
   * argument order as the constructor.
   */
  public static OkAuthInteractor newInstance(Application application,
      ResourceProvider resourceProvider, SchedulersFactory schedulersFactory) {
    return new OkAuthInteractor(application, resourceProvider, schedulersFactory);
  }
}
