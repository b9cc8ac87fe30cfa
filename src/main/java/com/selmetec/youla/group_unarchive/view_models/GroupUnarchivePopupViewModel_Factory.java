/*
 * Builds GroupUnarchivePopupViewModel instances for Dagger from providers of the interactor, a
 * SchedulersFactory and GroupUnarchiveAnalytics. create stores the three providers. get draws one
 * value from each on every call and hands them to newInstance, which calls the view model
 * constructor. Every get yields a new view model object. Whether view models share an interactor
 * or analytics instance depends on how those providers are scoped.
 */
package com.selmetec.youla.group_unarchive.view_models;

import com.selmetec.youla.analitycs.GroupUnarchiveAnalytics;
import com.selmetec.youla.group_unarchive.GroupUnarchiveInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupUnarchivePopupViewModel_Factory implements Factory<GroupUnarchivePopupViewModel> {
  private final Provider<GroupUnarchiveInteractor> groupUnarchiveInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<GroupUnarchiveAnalytics> groupUnarchiveAnalyticsProvider;

  public GroupUnarchivePopupViewModel_Factory(
      Provider<GroupUnarchiveInteractor> groupUnarchiveInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GroupUnarchiveAnalytics> groupUnarchiveAnalyticsProvider) {
    this.groupUnarchiveInteractorProvider = groupUnarchiveInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.groupUnarchiveAnalyticsProvider = groupUnarchiveAnalyticsProvider;
  }

  @Override
  public GroupUnarchivePopupViewModel get() {
    // The arguments are evaluated left to right, so the interactor is resolved first. If its
    // provider is unscoped, it builds a new interactor, with its own six dependencies, for each
    // view model.
    return newInstance(groupUnarchiveInteractorProvider.get(), schedulersFactoryProvider.get(), groupUnarchiveAnalyticsProvider.get());
  }

  public static GroupUnarchivePopupViewModel_Factory create(
      Provider<GroupUnarchiveInteractor> groupUnarchiveInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GroupUnarchiveAnalytics> groupUnarchiveAnalyticsProvider) {
    // The providers are only stored here. A null provider is not detected until get tries to
    // resolve it.
    return new GroupUnarchivePopupViewModel_Factory(groupUnarchiveInteractorProvider, schedulersFactoryProvider, groupUnarchiveAnalyticsProvider);
  }

  public static GroupUnarchivePopupViewModel newInstance(
      GroupUnarchiveInteractor groupUnarchiveInteractor, SchedulersFactory schedulersFactory,
      GroupUnarchiveAnalytics groupUnarchiveAnalytics) {
    // Lets a caller build the view model directly from values it already holds. The parameter
    // order must match the GroupUnarchivePopupViewModel constructor.
    return new GroupUnarchivePopupViewModel(groupUnarchiveInteractor, schedulersFactory, groupUnarchiveAnalytics);
  }
}
