/*
 * Supplies CallMeDelegate objects to the Dagger graph. create captures providers for the
 * repository, the schedulers factory and the resource provider. get() resolves all three at call
 * time and passes them, in constructor order, to newInstance. The factory keeps no instance, so
 * each get() yields a new delegate, while the dependencies are only as shared as their providers
 * make them.
 */
package com.selmetec.youla.call_me.domain.delegate;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.call_me.domain.repository.CallMeRepository;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallMeDelegate_Factory implements Factory<CallMeDelegate> {
  private final Provider<CallMeRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private CallMeDelegate_Factory(Provider<CallMeRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CallMeDelegate get() {
    // Each provider is queried on every call, so a different value from a provider shows up in the
    // next delegate built.
    return newInstance(repositoryProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get());
  }

  public static CallMeDelegate_Factory create(Provider<CallMeRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new CallMeDelegate_Factory(repositoryProvider, schedulersFactoryProvider, resourceProvider);
  }

  // Argument order must match the CallMeDelegate constructor.
  public static CallMeDelegate newInstance(CallMeRepository repository,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider) {
    return new CallMeDelegate(repository, schedulersFactory, resourceProvider);
  }
}
