/*
 * Builds CategoriesViewModel objects: create keeps providers for an interactor factory and a
 * schedulers factory, and each get call resolves both and passes them to newInstance, which calls
 * the view model's constructor.
 */
package com.selmetec.youla.tariff.presentation.screen.categories;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.tariff.domain.interactors.CategoriesInteractorFactory;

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
public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
  // Kept as a provider so the interactor factory is looked up again on each get rather than once
  // when this factory is built.
  private final Provider<CategoriesInteractorFactory> interactorFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private CategoriesViewModel_Factory(
      Provider<CategoriesInteractorFactory> interactorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // The two resolved values are passed positionally, interactor factory first, matching the view
    // model constructor.
    return newInstance(interactorFactoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static CategoriesViewModel_Factory create(
      Provider<CategoriesInteractorFactory> interactorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new CategoriesViewModel_Factory(interactorFactoryProvider, schedulersFactoryProvider);
  }

  // Skips the providers entirely for callers that already hold both dependencies.
  public static CategoriesViewModel newInstance(CategoriesInteractorFactory interactorFactory,
      SchedulersFactory schedulersFactory) {
    return new CategoriesViewModel(interactorFactory, schedulersFactory);
  }
}
