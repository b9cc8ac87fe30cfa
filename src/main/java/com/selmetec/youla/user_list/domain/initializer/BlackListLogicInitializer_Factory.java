/*
 * Builds BlackListLogicInitializer objects for Dagger from a BlackListRepository and a
 * SchedulersFactory. create stores the two providers. Each later get takes one value from each
 * provider and passes them to newInstance, which calls the constructor. Code that already holds
 * both values can call newInstance directly and skip the providers.
 */
package com.selmetec.youla.user_list.domain.initializer;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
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
public final class BlackListLogicInitializer_Factory implements Factory<BlackListLogicInitializer> {
  private final Provider<BlackListRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private BlackListLogicInitializer_Factory(Provider<BlackListRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public BlackListLogicInitializer get() {
    // Both providers are asked again on every call. Whether two initializers share one repository
    // therefore depends on how that provider is scoped, not on this factory.
    return newInstance(repositoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static BlackListLogicInitializer_Factory create(
      Provider<BlackListRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new BlackListLogicInitializer_Factory(repositoryProvider, schedulersFactoryProvider);
  }

  // Arguments go to the constructor in the same order, repository first and then schedulers.
  public static BlackListLogicInitializer newInstance(BlackListRepository repository,
      SchedulersFactory schedulersFactory) {
    return new BlackListLogicInitializer(repository, schedulersFactory);
  }
}
