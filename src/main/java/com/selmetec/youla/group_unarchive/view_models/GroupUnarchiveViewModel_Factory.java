/*
 * Builds GroupUnarchiveViewModel instances for Dagger with the same three dependencies and flow as
 * the popup view model factory. create keeps the providers, and get resolves them on each call and
 * passes them to newInstance. The activity and the success and failure dialog fragments receive a
 * ViewModelFactory typed to this view model class. The popup dialog fragment's factory is typed to
 * the popup view model instead.
 */
package com.selmetec.youla.group_unarchive.view_models;

import com.selmetec.youla.analitycs.GroupUnarchiveAnalytics;
import com.selmetec.youla.group_unarchive.GroupUnarchiveInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupUnarchiveViewModel_Factory implements Factory<GroupUnarchiveViewModel> {
  private final Provider<GroupUnarchiveInteractor> groupUnarchiveInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<GroupUnarchiveAnalytics> groupUnarchiveAnalyticsProvider;

  public GroupUnarchiveViewModel_Factory(
      Provider<GroupUnarchiveInteractor> groupUnarchiveInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GroupUnarchiveAnalytics> groupUnarchiveAnalyticsProvider) {
    this.groupUnarchiveInteractorProvider = groupUnarchiveInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.groupUnarchiveAnalyticsProvider = groupUnarchiveAnalyticsProvider;
  }

  @Override
  public GroupUnarchiveViewModel get() {
    // Each call queries all three providers again and returns a new view model. The interactor is
    // resolved first because Java evaluates the arguments left to right.
    return newInstance(groupUnarchiveInteractorProvider.get(), schedulersFactoryProvider.get(), groupUnarchiveAnalyticsProvider.get());
  }

  public static GroupUnarchiveViewModel_Factory create(
      Provider<GroupUnarchiveInteractor> groupUnarchiveInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GroupUnarchiveAnalytics> groupUnarchiveAnalyticsProvider) {
    return new GroupUnarchiveViewModel_Factory(groupUnarchiveInteractorProvider, schedulersFactoryProvider, groupUnarchiveAnalyticsProvider);
  }

  public static GroupUnarchiveViewModel newInstance(
      GroupUnarchiveInteractor groupUnarchiveInteractor, SchedulersFactory schedulersFactory,
      GroupUnarchiveAnalytics groupUnarchiveAnalytics) {
    // Lets a caller build the view model without providers. The parameter order must match the
    // GroupUnarchiveViewModel constructor.
    return new GroupUnarchiveViewModel(groupUnarchiveInteractor, schedulersFactory, groupUnarchiveAnalytics);
  }
}
