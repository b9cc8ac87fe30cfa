/*
 * Dagger factory for ChooseCategoryInteractor, whose single dependency is a
 * LoadTopMenuCategoryUseCase. create() captures the provider, and get() asks it for a use case and
 * passes that to newInstance, giving a fresh interactor on each call.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.interactor.category.LoadTopMenuCategoryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseCategoryInteractor_Factory implements Factory<ChooseCategoryInteractor> {
  private final Provider<LoadTopMenuCategoryUseCase> useCaseProvider;

  public ChooseCategoryInteractor_Factory(
      Provider<LoadTopMenuCategoryUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ChooseCategoryInteractor get() {
    // Resolving the provider here rather than in the constructor defers obtaining the use case
    // until an interactor is requested.
    return newInstance(useCaseProvider.get());
  }

  public static ChooseCategoryInteractor_Factory create(
      Provider<LoadTopMenuCategoryUseCase> useCaseProvider) {
    return new ChooseCategoryInteractor_Factory(useCaseProvider);
  }

  public static ChooseCategoryInteractor newInstance(LoadTopMenuCategoryUseCase useCase) {
    return new ChooseCategoryInteractor(useCase);
  }
}
