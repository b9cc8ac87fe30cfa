/*
 * Supplies SendRequestInteractor objects built from the service-request API, a resource provider
 * and an AbConfigProvider. get() reads all three providers on each call and delegates to
 * newInstance, so no instance is cached here. The ServiceRequestApi it receives comes from
 * whatever binding the graph holds for that type.
 */
package com.selmetec.youla.service_request.domain;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.service_request.data.ServiceRequestApi;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SendRequestInteractor_Factory implements Factory<SendRequestInteractor> {
  private final Provider<ServiceRequestApi> serviceRequestApiProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public SendRequestInteractor_Factory(Provider<ServiceRequestApi> serviceRequestApiProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AbConfigProvider> abConfigProvider) {
    this.serviceRequestApiProvider = serviceRequestApiProvider;
    this.resourceProvider = resourceProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public SendRequestInteractor get() {
    // Providers are read in constructor-parameter order; if one throws, the later ones are never
    // read and no interactor is built.
    return newInstance(serviceRequestApiProvider.get(), resourceProvider.get(), abConfigProvider.get());
  }

  public static SendRequestInteractor_Factory create(
      Provider<ServiceRequestApi> serviceRequestApiProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AbConfigProvider> abConfigProvider) {
    // Static entry point for wiring the factory; it checks nothing, so a null provider fails only
    // when get() runs.
    return new SendRequestInteractor_Factory(serviceRequestApiProvider, resourceProvider, abConfigProvider);
  }

  public static SendRequestInteractor newInstance(ServiceRequestApi serviceRequestApi,
      ResourceProvider resourceProvider, AbConfigProvider abConfigProvider) {
    return new SendRequestInteractor(serviceRequestApi, resourceProvider, abConfigProvider);
  }
}
