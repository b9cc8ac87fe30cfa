/*
 * Dagger factory building LoadTopMenuCategoryUseCase from a TopCategoryRepository and a
 * SchedulersFactory. create() captures both providers. Each get() resolves them and hands both
 * instances to newInstance, which calls the constructor in the same argument order.
 */
package com.selmetec.youla.interactor.category;

import com.selmetec.youla.repository.category.TopCategoryRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoadTopMenuCategoryUseCase_Factory implements Factory<LoadTopMenuCategoryUseCase> {
  private final Provider<TopCategoryRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public LoadTopMenuCategoryUseCase_Factory(Provider<TopCategoryRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public LoadTopMenuCategoryUseCase get() {
    // Both providers are resolved again on every call, repository first, so each get() builds a
    // new use case.
    return newInstance(repositoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static LoadTopMenuCategoryUseCase_Factory create(
      Provider<TopCategoryRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new LoadTopMenuCategoryUseCase_Factory(repositoryProvider,
        schedulersFactoryProvider);
  }

  /**
   * Lets generated component code construct the use case directly when it already holds both
   * dependencies, skipping the providers.
   */
  public static LoadTopMenuCategoryUseCase newInstance(TopCategoryRepository repository,
      SchedulersFactory schedulersFactory) {
    return new LoadTopMenuCategoryUseCase(repository, schedulersFactory);
  }
}
