/*
 * Dagger factory that builds a SubscriptionsGroupViewModel from six dependencies, covering
 * executors, user service access, group loading, favorites, mark-as-read and product clicks.
 * create() only stores the providers. Then get() resolves all six at call time and passes them to
 * newInstance, which calls the view model's constructor. The scope metadata is empty and no field
 * caches a result, so every get() returns a new view model.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.domain.provider.MainFavoriteInteractorProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.subscriptions.impl.dependencies.SubscriptionProductClickInteractorProvider;
import com.selmetec.youla.subscriptions.impl.internal.domain.MarkSubscriptionGroupAsReadInteractor;
import com.selmetec.youla.subscriptions.impl.internal.domain.SubscriptionsGroupInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsGroupViewModel_Factory implements Factory<SubscriptionsGroupViewModel> {
  private final Provider<YExecutors> executorsProvider;

  /**
   * The field drops the usual Provider suffix because the bound type is itself named
   * UserServiceProvider. get() therefore returns that object, not a user service directly.
   */
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<SubscriptionsGroupInteractor> subscriptionsGroupInteractorProvider;

  /**
   * Like the product-click field below, this wraps a type that is already named a provider. get()
   * returns that provider object, and the view model receives it rather than an interactor.
   */
  private final Provider<MainFavoriteInteractorProvider> mainFavoriteInteractorProvider;

  private final Provider<MarkSubscriptionGroupAsReadInteractor> markSubscriptionGroupAsReadInteractorProvider;

  private final Provider<SubscriptionProductClickInteractorProvider> subscriptionProductClickInteractorProvider;

  /**
   * Private, so instances come only from create(). It stores the six providers without calling any
   * of them.
   */
  private SubscriptionsGroupViewModel_Factory(Provider<YExecutors> executorsProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SubscriptionsGroupInteractor> subscriptionsGroupInteractorProvider,
      Provider<MainFavoriteInteractorProvider> mainFavoriteInteractorProvider,
      Provider<MarkSubscriptionGroupAsReadInteractor> markSubscriptionGroupAsReadInteractorProvider,
      Provider<SubscriptionProductClickInteractorProvider> subscriptionProductClickInteractorProvider) {
    this.executorsProvider = executorsProvider;
    this.userServiceProvider = userServiceProvider;
    this.subscriptionsGroupInteractorProvider = subscriptionsGroupInteractorProvider;
    this.mainFavoriteInteractorProvider = mainFavoriteInteractorProvider;
    this.markSubscriptionGroupAsReadInteractorProvider = markSubscriptionGroupAsReadInteractorProvider;
    this.subscriptionProductClickInteractorProvider = subscriptionProductClickInteractorProvider;
  }

  @Override
  public SubscriptionsGroupViewModel get() {
    // The providers are called in constructor-argument order, executors first and the
    // product-click provider last. If any get() throws, no view model is built, and providers
    // already called have created their objects for nothing.
    return newInstance(executorsProvider.get(), userServiceProvider.get(), subscriptionsGroupInteractorProvider.get(), mainFavoriteInteractorProvider.get(), markSubscriptionGroupAsReadInteractorProvider.get(), subscriptionProductClickInteractorProvider.get());
  }

  /**
   * Returns a new factory on each call because each instance keeps its own providers. The
   * dependency-free fragment factory can share a single instance instead.
   */
  public static SubscriptionsGroupViewModel_Factory create(Provider<YExecutors> executorsProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SubscriptionsGroupInteractor> subscriptionsGroupInteractorProvider,
      Provider<MainFavoriteInteractorProvider> mainFavoriteInteractorProvider,
      Provider<MarkSubscriptionGroupAsReadInteractor> markSubscriptionGroupAsReadInteractorProvider,
      Provider<SubscriptionProductClickInteractorProvider> subscriptionProductClickInteractorProvider) {
    return new SubscriptionsGroupViewModel_Factory(executorsProvider, userServiceProvider, subscriptionsGroupInteractorProvider, mainFavoriteInteractorProvider, markSubscriptionGroupAsReadInteractorProvider, subscriptionProductClickInteractorProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers that have the objects can build a view model
   * without providers. The argument order must match SubscriptionsGroupViewModel's constructor.
   */
  public static SubscriptionsGroupViewModel newInstance(YExecutors executors,
      UserServiceProvider userServiceProvider,
      SubscriptionsGroupInteractor subscriptionsGroupInteractor,
      MainFavoriteInteractorProvider mainFavoriteInteractorProvider,
      MarkSubscriptionGroupAsReadInteractor markSubscriptionGroupAsReadInteractor,
      SubscriptionProductClickInteractorProvider subscriptionProductClickInteractorProvider) {
    return new SubscriptionsGroupViewModel(executors, userServiceProvider, subscriptionsGroupInteractor, mainFavoriteInteractorProvider, markSubscriptionGroupAsReadInteractor, subscriptionProductClickInteractorProvider);
  }
}
