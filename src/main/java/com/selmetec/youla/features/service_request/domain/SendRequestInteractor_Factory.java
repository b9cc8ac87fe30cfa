/*
 * Supplies SendRequestInteractor objects to Dagger, combining the ServiceRequestApi with a
 * ResourceProvider and an AbConfigProvider. create() stores a provider for each. Every get() reads
 * all three and passes them, in that order, to newInstance, which runs the constructor. Because no
 * result is cached, each get() yields a new interactor, and the ServiceRequestApi it receives is
 * whatever that provider returns.
 */
package com.selmetec.youla.features.service_request.domain;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.service_request.data.ServiceRequestApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class SendRequestInteractor_Factory implements Factory<SendRequestInteractor> {
  private final Provider<ServiceRequestApi> serviceRequestApiProvider;

  // Named resourceProvider, but it holds a Provider of ResourceProvider, so calling get() on it
  // returns the ResourceProvider itself.
  private final Provider<ResourceProvider> resourceProvider;

  // The doubled suffix marks a Provider whose value is an AbConfigProvider.
  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private SendRequestInteractor_Factory(Provider<ServiceRequestApi> serviceRequestApiProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    this.serviceRequestApiProvider = serviceRequestApiProvider;
    this.resourceProvider = resourceProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
  }

  @Override
  public SendRequestInteractor get() {
    // All three dependencies are read fresh for each interactor built.
    return newInstance(serviceRequestApiProvider.get(), resourceProvider.get(), abConfigProviderProvider.get());
  }

  public static SendRequestInteractor_Factory create(
      Provider<ServiceRequestApi> serviceRequestApiProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    return new SendRequestInteractor_Factory(serviceRequestApiProvider, resourceProvider, abConfigProviderProvider);
  }

  public static SendRequestInteractor newInstance(ServiceRequestApi serviceRequestApi,
      ResourceProvider resourceProvider, AbConfigProvider abConfigProvider) {
    return new SendRequestInteractor(serviceRequestApi, resourceProvider, abConfigProvider);
  }
}
