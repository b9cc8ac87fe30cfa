/*
 * A Dagger factory that assembles MyProductListViewModel from six dependencies: the data-change
 * provider, current user info, the group publish interactor, the schedulers factory, the publish
 * action handler and group publish analytics. The constructor only stores the providers, and
 * nothing is resolved until get() runs. get() pulls one value from each provider and hands them to
 * newInstance. newInstance passes them to the view model constructor by position, so the order of
 * its parameters must match that constructor. create() is the static entry point that simply wraps
 * the constructor.
 */
package com.selmetec.youla.fragments.user.my_product_list;

import com.selmetec.youla.analitycs.GroupPublishAnalytics;
import com.selmetec.youla.product.group_publish.GroupPublishInteractor;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyProductListViewModel_Factory implements Factory<MyProductListViewModel> {
  /**
   * Each get() resolves every provider again, so an unscoped binding gives each new view model its
   * own dependency object.
   */
  private final Provider<MyProductListDataChangeProvider> dataChangeProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<GroupPublishInteractor> groupPublishInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PublishActionHandler> publishActionHandlerProvider;

  private final Provider<GroupPublishAnalytics> groupPublishAnalyticsProvider;

  public MyProductListViewModel_Factory(
      Provider<MyProductListDataChangeProvider> dataChangeProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<GroupPublishInteractor> groupPublishInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PublishActionHandler> publishActionHandlerProvider,
      Provider<GroupPublishAnalytics> groupPublishAnalyticsProvider) {
    this.dataChangeProvider = dataChangeProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.groupPublishInteractorProvider = groupPublishInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.publishActionHandlerProvider = publishActionHandlerProvider;
    this.groupPublishAnalyticsProvider = groupPublishAnalyticsProvider;
  }

  @Override
  public MyProductListViewModel get() {
    // All six get() calls run in parameter order before the view model exists; if any provider
    // throws, no view model is built.
    return newInstance(dataChangeProvider.get(), currentUserInfoProvider.get(), groupPublishInteractorProvider.get(), schedulersFactoryProvider.get(), publishActionHandlerProvider.get(), groupPublishAnalyticsProvider.get());
  }

  public static MyProductListViewModel_Factory create(
      Provider<MyProductListDataChangeProvider> dataChangeProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<GroupPublishInteractor> groupPublishInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PublishActionHandler> publishActionHandlerProvider,
      Provider<GroupPublishAnalytics> groupPublishAnalyticsProvider) {
    return new MyProductListViewModel_Factory(dataChangeProvider, currentUserInfoProvider, groupPublishInteractorProvider, schedulersFactoryProvider, publishActionHandlerProvider, groupPublishAnalyticsProvider);
  }

  public static MyProductListViewModel newInstance(
      MyProductListDataChangeProvider dataChangeProvider,
      CurrentUserInfoProvider currentUserInfoProvider,
      GroupPublishInteractor groupPublishInteractor, SchedulersFactory schedulersFactory,
      PublishActionHandler publishActionHandler, GroupPublishAnalytics groupPublishAnalytics) {
    // No instance is kept here, and every call returns a new view model.
    return new MyProductListViewModel(dataChangeProvider, currentUserInfoProvider, groupPublishInteractor, schedulersFactory, publishActionHandler, groupPublishAnalytics);
  }
}
