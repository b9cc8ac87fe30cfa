/*
 * Builds BaseFilterDialogViewModel instances from providers of the search-count interactor, the
 * schedulers factory and the filter manager. get takes one value from each provider and hands them
 * to newInstance, which calls the constructor. create is a static equivalent of the constructor,
 * and newInstance can be used alone when the three values are already at hand.
 */
package com.selmetec.youla.filters.presentation.view_model;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.domain.interactor.SearchCountInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BaseFilterDialogViewModel_Factory implements Factory<BaseFilterDialogViewModel> {
  private final Provider<SearchCountInteractor> searchCountInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  public BaseFilterDialogViewModel_Factory(
      Provider<SearchCountInteractor> searchCountInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider) {
    this.searchCountInteractorProvider = searchCountInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
  }

  @Override
  public BaseFilterDialogViewModel get() {
    // The providers are resolved on every call in constructor-argument order, and nothing is
    // cached here, so two get calls build two separate view models.
    return newInstance(searchCountInteractorProvider.get(), schedulersFactoryProvider.get(), rxFilterManagerProvider.get());
  }

  public static BaseFilterDialogViewModel_Factory create(
      Provider<SearchCountInteractor> searchCountInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider) {
    return new BaseFilterDialogViewModel_Factory(searchCountInteractorProvider, schedulersFactoryProvider, rxFilterManagerProvider);
  }

  /**
   * Values are forwarded by position with no checks. The three parameter types differ, so a
   * misordered call fails to compile instead of swapping arguments.
   */
  public static BaseFilterDialogViewModel newInstance(SearchCountInteractor searchCountInteractor,
      SchedulersFactory schedulersFactory, RxFilterManager rxFilterManager) {
    return new BaseFilterDialogViewModel(searchCountInteractor, schedulersFactory, rxFilterManager);
  }
}
