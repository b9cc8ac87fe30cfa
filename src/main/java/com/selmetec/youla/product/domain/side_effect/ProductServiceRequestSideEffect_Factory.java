/*
 * Builds ProductServiceRequestSideEffect objects from eight providers: a cost formatter, a login
 * intent factory, a SchedulersFactory, service request analytics, the service request API, the
 * tariff flow interactor, the account manager and the auth status provider. The constructor and
 * create take the providers in one fixed order and store them. get resolves all eight and hands
 * them to newInstance, which forwards them unchanged to the side effect's constructor. Nothing is
 * cached, so each get call produces a separate side effect with its own set of resolved
 * dependencies.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.service_request.data.ServiceRequestApi;
import com.selmetec.youla.service_request.domain.ServiceRequestAnalytics;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductServiceRequestSideEffect_Factory implements Factory<ProductServiceRequestSideEffect> {
  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider;

  private final Provider<ServiceRequestApi> serviceRequestApiProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  /**
   * The account manager provider comes seventh in every parameter list, even though its field name
   * does not follow the type-based naming of the others.
   */
  private final Provider<YAccountManager> accountManagerProvider;

  /**
   * The field is itself a Provider whose element type is AuthStatusProvider. Calling get on it
   * yields the AuthStatusProvider object that the side effect receives, not a further provider.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  public ProductServiceRequestSideEffect_Factory(Provider<CostFormatter> costFormatterProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      Provider<ServiceRequestApi> serviceRequestApiProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.costFormatterProvider = costFormatterProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.serviceRequestAnalyticsProvider = serviceRequestAnalyticsProvider;
    this.serviceRequestApiProvider = serviceRequestApiProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public ProductServiceRequestSideEffect get() {
    // All eight providers are asked once per call, left to right in declaration order. If, for
    // example, the API provider (fifth) throws, the tariff, account and auth providers are never
    // asked and no side effect is built. Null results are forwarded as they are.
    return newInstance(costFormatterProvider.get(), loginIntentFactoryProvider.get(), schedulersFactoryProvider.get(), serviceRequestAnalyticsProvider.get(), serviceRequestApiProvider.get(), tariffFlowInteractorProvider.get(), accountManagerProvider.get(), authStatusProvider.get());
  }

  /**
   * Static counterpart of the constructor, with exactly the same parameter order. Anything wiring
   * the factory can use either one.
   */
  public static ProductServiceRequestSideEffect_Factory create(
      Provider<CostFormatter> costFormatterProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      Provider<ServiceRequestApi> serviceRequestApiProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new ProductServiceRequestSideEffect_Factory(costFormatterProvider, loginIntentFactoryProvider, schedulersFactoryProvider, serviceRequestAnalyticsProvider, serviceRequestApiProvider, tariffFlowInteractorProvider, accountManagerProvider, authStatusProvider);
  }

  /**
   * Lets callers supply ready objects instead of providers. The eight arguments must stay in the
   * order the ProductServiceRequestSideEffect constructor declares.
   */
  public static ProductServiceRequestSideEffect newInstance(CostFormatter costFormatter,
      LoginIntentFactory loginIntentFactory, SchedulersFactory schedulersFactory,
      ServiceRequestAnalytics serviceRequestAnalytics, ServiceRequestApi serviceRequestApi,
      TariffFlowInteractor tariffFlowInteractor, YAccountManager accountManager,
      AuthStatusProvider authStatusProvider) {
    return new ProductServiceRequestSideEffect(costFormatter, loginIntentFactory, schedulersFactory, serviceRequestAnalytics, serviceRequestApi, tariffFlowInteractor, accountManager, authStatusProvider);
  }
}
