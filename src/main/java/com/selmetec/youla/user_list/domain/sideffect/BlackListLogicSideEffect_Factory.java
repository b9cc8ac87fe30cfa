/*
 * Builds BlackListLogicSideEffect objects for Dagger from a SchedulersFactory, a
 * BlackListRepository and a ResourceProvider. create stores the three providers. Each get reads
 * every provider once and passes the values to newInstance, which calls the constructor. Here
 * schedulers come first and the repository second, the reverse of the initializer factories, so
 * keep that order when adding or moving parameters.
 */
package com.selmetec.youla.user_list.domain.sideffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.user_list.data.BlackListRepository;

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
public final class BlackListLogicSideEffect_Factory implements Factory<BlackListLogicSideEffect> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<BlackListRepository> repositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private BlackListLogicSideEffect_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<BlackListRepository> repositoryProvider, Provider<ResourceProvider> resourceProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public BlackListLogicSideEffect get() {
    // A new side effect is built on each call. The three values it receives are new or shared
    // depending on how their providers are scoped.
    return newInstance(schedulersFactoryProvider.get(), repositoryProvider.get(), resourceProvider.get());
  }

  public static BlackListLogicSideEffect_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<BlackListRepository> repositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new BlackListLogicSideEffect_Factory(schedulersFactoryProvider, repositoryProvider, resourceProvider);
  }

  // The parameter order must match the constructor: schedulers, repository, resources. The three
  // types differ, so a swapped argument fails to compile instead of passing a wrong value.
  public static BlackListLogicSideEffect newInstance(SchedulersFactory schedulersFactory,
      BlackListRepository repository, ResourceProvider resourceProvider) {
    return new BlackListLogicSideEffect(schedulersFactory, repository, resourceProvider);
  }
}
