/*
 * Builds CallMeDelegate instances for Dagger's object graph from three providers: a
 * CallMeRepository, a SchedulersFactory and a ResourceProvider. The graph obtains the factory
 * through create, then calls get whenever it needs a delegate. get pulls one value from every
 * provider and hands them to newInstance, which runs the constructor. The static newInstance also
 * lets callers build a delegate directly from ready values, without providers.
 */
package com.selmetec.youla.payment_services.domain.delegate;

import com.selmetec.youla.payment_services.data.repository.CallMeRepository;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallMeDelegate_Factory implements Factory<CallMeDelegate> {
  private final Provider<CallMeRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public CallMeDelegate_Factory(Provider<CallMeRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public CallMeDelegate get() {
    // Each call asks all three providers again, so whether delegates share a repository depends on
    // how those providers are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), schedulersFactoryProvider.get(), resourceProviderProvider.get());
  }

  public static CallMeDelegate_Factory create(Provider<CallMeRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new CallMeDelegate_Factory(repositoryProvider, schedulersFactoryProvider, resourceProviderProvider);
  }

  public static CallMeDelegate newInstance(CallMeRepository repository,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider) {
    return new CallMeDelegate(repository, schedulersFactory, resourceProvider);
  }
}
