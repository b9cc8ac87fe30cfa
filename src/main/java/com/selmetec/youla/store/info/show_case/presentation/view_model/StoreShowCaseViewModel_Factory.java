/*
 * Builds StoreShowCaseViewModel instances from eleven providers, following the same create,
 * newInstance and get pattern as the owner view model's factory. Compared with that factory, it
 * also takes authentication status, subscription, user service, black-list and subscription
 * analytics dependencies. It does not take the page-field rule interactor, update notifier or
 * preload delegate. Each get() resolves all eleven providers and passes the values to a new view
 * model, so no instance is reused between calls.
 */
package com.selmetec.youla.store.info.show_case.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.repository.BlackListRepositoryProvider;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.store.info.show_case.domain.interactor.StoreInteractor;
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreHeaderDelegate;
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreShowCaseDelegate;
import com.selmetec.youla.subscriptions.api.SubscribeAnalytics;
import com.selmetec.youla.subscriptions.api.SubscribeInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreShowCaseViewModel_Factory implements Factory<StoreShowCaseViewModel> {
  /**
   * Read through its provider on every get(), so each view model receives whatever store id the
   * binding yields at that moment.
   */
  private final Provider<String> storeIdProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  /**
   * Three of the fields here, authStatusProvider, userServiceProvider and
   * blackListRepositoryProvider, hold a Dagger Provider whose value type itself ends in Provider;
   * the field name drops one Provider suffix, and calling get() on the field yields that named
   * type.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<SubscribeInteractor> subscribeInteractorProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<BlackListRepositoryProvider> blackListRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreHeaderDelegate> storeHeaderDelegateProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SubscribeAnalytics> subscribeAnalyticsProvider;

  private final Provider<StoreShowCaseDelegate> storeShowCaseDelegateProvider;

  /**
   * Only stores the providers, resolving none, so constructing the factory builds no dependency.
   */
  private StoreShowCaseViewModel_Factory(Provider<String> storeIdProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<BlackListRepositoryProvider> blackListRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreHeaderDelegate> storeHeaderDelegateProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SubscribeAnalytics> subscribeAnalyticsProvider,
      Provider<StoreShowCaseDelegate> storeShowCaseDelegateProvider) {
    this.storeIdProvider = storeIdProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.authStatusProvider = authStatusProvider;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.blackListRepositoryProvider = blackListRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.storeHeaderDelegateProvider = storeHeaderDelegateProvider;
    this.resourceProvider = resourceProvider;
    this.subscribeAnalyticsProvider = subscribeAnalyticsProvider;
    this.storeShowCaseDelegateProvider = storeShowCaseDelegateProvider;
  }

  /**
   * The parameters userServiceProviderProvider and blackListRepositoryProviderProvider keep the
   * doubled suffix that the fields drop; they reach the right fields by their position in the
   * constructor call, not by name.
   */
  public static StoreShowCaseViewModel_Factory create(Provider<String> storeIdProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<UserServiceProvider> userServiceProviderProvider,
      Provider<BlackListRepositoryProvider> blackListRepositoryProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreHeaderDelegate> storeHeaderDelegateProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SubscribeAnalytics> subscribeAnalyticsProvider,
      Provider<StoreShowCaseDelegate> storeShowCaseDelegateProvider) {
    return new StoreShowCaseViewModel_Factory(storeIdProvider, storeInteractorProvider, authStatusProvider, subscribeInteractorProvider, userServiceProviderProvider, blackListRepositoryProviderProvider, schedulersFactoryProvider, storeHeaderDelegateProvider, resourceProvider, subscribeAnalyticsProvider, storeShowCaseDelegateProvider);
  }

  /**
   * Builds a view model from ready values without going through any provider; the arguments reach
   * the constructor in the order received, so callers must keep that order.
   */
  public static StoreShowCaseViewModel newInstance(String storeId,
      StoreInteractor storeInteractor, AuthStatusProvider authStatusProvider,
      SubscribeInteractor subscribeInteractor, UserServiceProvider userServiceProvider,
      BlackListRepositoryProvider blackListRepositoryProvider,
      SchedulersFactory schedulersFactory, StoreHeaderDelegate storeHeaderDelegate,
      ResourceProvider resourceProvider, SubscribeAnalytics subscribeAnalytics,
      StoreShowCaseDelegate storeShowCaseDelegate) {
    return new StoreShowCaseViewModel(storeId, storeInteractor, authStatusProvider, subscribeInteractor, userServiceProvider, blackListRepositoryProvider, schedulersFactory, storeHeaderDelegate, resourceProvider, subscribeAnalytics, storeShowCaseDelegate);
  }

  @Override
  public StoreShowCaseViewModel get() {
    // Resolves the eleven providers in constructor order; an exception from any of them stops the
    // call before the remaining ones run, and null values are passed on unchecked.
    return newInstance(storeIdProvider.get(), storeInteractorProvider.get(), authStatusProvider.get(), subscribeInteractorProvider.get(), userServiceProvider.get(), blackListRepositoryProvider.get(), schedulersFactoryProvider.get(), storeHeaderDelegateProvider.get(), resourceProvider.get(), subscribeAnalyticsProvider.get(), storeShowCaseDelegateProvider.get());
  }
}
