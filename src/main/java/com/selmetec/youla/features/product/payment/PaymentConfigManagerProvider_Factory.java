/*
 * Dagger Factory for PaymentConfigManagerProvider. create stores five providers (current user
 * info, request manager, schedulers, API URLs, app-alert manager), the same set and order used by
 * CheckPaymentConfigInteractor_Factory. get resolves them on every call and hands them to
 * newInstance, which calls the constructor. The set covers the services PaymentConfigManager's
 * constructor takes, with a CurrentUserInfoProvider in place of a UserEntity.
 */
package com.selmetec.youla.features.product.payment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentConfigManagerProvider_Factory implements Factory<PaymentConfigManagerProvider> {
  /**
   * Yields a CurrentUserInfoProvider rather than a user snapshot, so the built object receives
   * access to current user info instead of a fixed UserEntity value.
   */
  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  private PaymentConfigManagerProvider_Factory(
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<AppAlertManager> appAlertManagerProvider) {
    this.userInfoProvider = userInfoProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
  }

  @Override
  public PaymentConfigManagerProvider get() {
    // A new PaymentConfigManagerProvider is constructed on every call; any sharing of one instance
    // has to come from how this factory is bound.
    return newInstance(userInfoProvider.get(), requestManagerProvider.get(), schedulersFactoryProvider.get(), apiUrlProvider.get(), appAlertManagerProvider.get());
  }

  /**
   * Only stores the providers; none is queried until get runs, so resolution errors appear there.
   */
  public static PaymentConfigManagerProvider_Factory create(
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<AppAlertManager> appAlertManagerProvider) {
    return new PaymentConfigManagerProvider_Factory(userInfoProvider, requestManagerProvider, schedulersFactoryProvider, apiUrlProvider, appAlertManagerProvider);
  }

  /**
   * The parameter order must match the constructor below, since get forwards its resolved values
   * positionally.
   */
  public static PaymentConfigManagerProvider newInstance(CurrentUserInfoProvider userInfoProvider,
      RequestManager requestManager, SchedulersFactory schedulersFactory,
      ApiUrlProvider apiUrlProvider, AppAlertManager appAlertManager) {
    return new PaymentConfigManagerProvider(userInfoProvider, requestManager, schedulersFactory, apiUrlProvider, appAlertManager);
  }
}
