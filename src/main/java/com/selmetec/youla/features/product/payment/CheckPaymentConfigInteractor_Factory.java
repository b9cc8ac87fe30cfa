/*
 * Dagger Factory for CheckPaymentConfigInteractor. create stores providers for current user info,
 * the request manager, schedulers, API URLs and the app-alert manager. get asks each one for an
 * instance and forwards the results to newInstance, which calls the constructor with the same
 * argument order. Apart from the stored providers, nothing is shared between get calls.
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
public final class CheckPaymentConfigInteractor_Factory implements Factory<CheckPaymentConfigInteractor> {
  /**
   * Named after newInstance's userInfoProvider parameter, so it differs from the
   * currentUserInfoProvider naming in the recommended-groups view model factory even though the
   * type is the same.
   */
  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  private CheckPaymentConfigInteractor_Factory(Provider<CurrentUserInfoProvider> userInfoProvider,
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
  public CheckPaymentConfigInteractor get() {
    // Providers are resolved in declaration order on each call; an exception from any of them
    // aborts construction before the later ones run.
    return newInstance(userInfoProvider.get(), requestManagerProvider.get(), schedulersFactoryProvider.get(), apiUrlProvider.get(), appAlertManagerProvider.get());
  }

  /**
   * Only captures the providers. Nothing is resolved here, so a binding that cannot be satisfied
   * fails on the first get call, not at this point.
   */
  public static CheckPaymentConfigInteractor_Factory create(
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<AppAlertManager> appAlertManagerProvider) {
    return new CheckPaymentConfigInteractor_Factory(userInfoProvider, requestManagerProvider, schedulersFactoryProvider, apiUrlProvider, appAlertManagerProvider);
  }

  /**
   * Can be called directly with ready objects, which bypasses the providers; the parameter order
   * must stay in step with the constructor call below.
   */
  public static CheckPaymentConfigInteractor newInstance(CurrentUserInfoProvider userInfoProvider,
      RequestManager requestManager, SchedulersFactory schedulersFactory,
      ApiUrlProvider apiUrlProvider, AppAlertManager appAlertManager) {
    return new CheckPaymentConfigInteractor(userInfoProvider, requestManager, schedulersFactory, apiUrlProvider, appAlertManager);
  }
}
