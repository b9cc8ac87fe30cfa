/*
 * Assembles a MyProductListViewModel from six dependencies: a data-change provider, current-user
 * info, the group-publish interactor, a schedulers factory, a publish action handler and
 * group-publish analytics. create captures the six providers without resolving any of them. Each
 * get call resolves all six at that moment and hands them to newInstance, which invokes the
 * constructor in the same order. No value is cached here, so every get yields a new view model,
 * and each dependency is fresh or shared only as its own binding makes it.
 */
package com.selmetec.youla.features.own_profile.product_list;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.own_profile.product_list.group_publish.GroupPublishInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyProductListViewModel_Factory implements Factory<MyProductListViewModel> {
  private final Provider<MyProductListDataChangeProvider> dataChangeProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<GroupPublishInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PublishActionHandler> actionHandlerProvider;

  private final Provider<GroupPublishAnalytics> analyticsProvider;

  private MyProductListViewModel_Factory(
      Provider<MyProductListDataChangeProvider> dataChangeProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<GroupPublishInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PublishActionHandler> actionHandlerProvider,
      Provider<GroupPublishAnalytics> analyticsProvider) {
    this.dataChangeProvider = dataChangeProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MyProductListViewModel get() {
    // Providers are called left to right in constructor order, so any provider that builds objects
    // on demand does so here, once for each view model requested.
    return newInstance(dataChangeProvider.get(), currentUserInfoProvider.get(),
        interactorProvider.get(), schedulersFactoryProvider.get(), actionHandlerProvider.get(),
        analyticsProvider.get());
  }

  public static MyProductListViewModel_Factory create(
      Provider<MyProductListDataChangeProvider> dataChangeProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<GroupPublishInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PublishActionHandler> actionHandlerProvider,
      Provider<GroupPublishAnalytics> analyticsProvider) {
    return new MyProductListViewModel_Factory(dataChangeProvider, currentUserInfoProvider, interactorProvider, schedulersFactoryProvider, actionHandlerProvider, analyticsProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, bypassing the providers; the
   * parameters follow the constructor's order.
   */
  public static MyProductListViewModel newInstance(
      MyProductListDataChangeProvider dataChangeProvider,
      CurrentUserInfoProvider currentUserInfoProvider, GroupPublishInteractor interactor,
      SchedulersFactory schedulersFactory, PublishActionHandler actionHandler,
      GroupPublishAnalytics analytics) {
    return new MyProductListViewModel(dataChangeProvider, currentUserInfoProvider, interactor, schedulersFactory, actionHandler, analytics);
  }
}
