/*
 * Provides IslandProductOwnerSubscribeSideEffect to Dagger from five dependencies: current-user
 * info, a subscribe interactor, subscribe analytics, a subscription service and a schedulers
 * factory. The component calls create() with one provider for each. get() reads all five in
 * declaration order and passes them to newInstance(), which invokes the constructor. No object is
 * kept between calls, so every get() builds a new side effect, and the dependencies themselves are
 * shared only if their bindings are scoped.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.subscriptions.api.SubscribeAnalytics;
import com.selmetec.youla.subscriptions.api.SubscribeInteractor;
import com.selmetec.youla.subscriptions.api.SubscriptionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductOwnerSubscribeSideEffect_Factory implements Factory<IslandProductOwnerSubscribeSideEffect> {
  /**
   * Named like the type it supplies but holds a Provider, so currentUserInfoProvider.get() returns
   * a CurrentUserInfoProvider, not user data.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SubscribeInteractor> subscribeInteractorProvider;

  private final Provider<SubscribeAnalytics> subscribeAnalyticsProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The five parameters are stored unchanged; a null provider is not checked here and would only
   * surface as a NullPointerException when get() calls it.
   */
  private IslandProductOwnerSubscribeSideEffect_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<SubscribeAnalytics> subscribeAnalyticsProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
    this.subscribeAnalyticsProvider = subscribeAnalyticsProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public IslandProductOwnerSubscribeSideEffect get() {
    // Example: with all five providers working, this makes five provider calls and one constructor
    // call. A failure in subscribeAnalyticsProvider stops before the subscription service and
    // schedulers are asked.
    return newInstance(currentUserInfoProvider.get(), subscribeInteractorProvider.get(), subscribeAnalyticsProvider.get(), subscriptionServiceProvider.get(), schedulersFactoryProvider.get());
  }

  public static IslandProductOwnerSubscribeSideEffect_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<SubscribeAnalytics> subscribeAnalyticsProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new IslandProductOwnerSubscribeSideEffect_Factory(currentUserInfoProvider, subscribeInteractorProvider, subscribeAnalyticsProvider, subscriptionServiceProvider, schedulersFactoryProvider);
  }

  /**
   * The parameter order here fixes the order get() must follow; the five types differ, so a
   * mismatch fails to compile instead of silently swapping values.
   */
  public static IslandProductOwnerSubscribeSideEffect newInstance(
      CurrentUserInfoProvider currentUserInfoProvider, SubscribeInteractor subscribeInteractor,
      SubscribeAnalytics subscribeAnalytics, SubscriptionService subscriptionService,
      SchedulersFactory schedulersFactory) {
    return new IslandProductOwnerSubscribeSideEffect(currentUserInfoProvider, subscribeInteractor, subscribeAnalytics, subscriptionService, schedulersFactory);
  }
}
