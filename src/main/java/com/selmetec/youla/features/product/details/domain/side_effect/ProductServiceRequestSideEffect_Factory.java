/*
 * Produces ProductServiceRequestSideEffect objects for Dagger from eight dependency providers.
 * These cover cost formatting, login intents, schedulers, service request analytics and API, the
 * tariff flow, the account manager and auth status. create() wraps the providers, get() resolves
 * all eight in field order, and newInstance() passes the values to the constructor. The factory
 * keeps only its final provider references and returns a new object on each get().
 */
package com.selmetec.youla.features.product.details.domain.side_effect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.service_request.data.ServiceRequestApi;
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ActivityScope is recorded as metadata only, and this class never hands back an earlier instance.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductServiceRequestSideEffect_Factory implements Factory<ProductServiceRequestSideEffect> {
  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider;

  private final Provider<ServiceRequestApi> serviceRequestApiProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  /**
   * The field name matches its wrapped type. It is a Dagger Provider whose get() returns the
   * AuthStatusProvider that is passed as the eighth constructor argument.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  /**
   * The constructor stores the eight providers without calling them. Building the factory
   * therefore never touches the API, the account manager or other dependencies.
   */
  private ProductServiceRequestSideEffect_Factory(Provider<CostFormatter> costFormatterProvider,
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
    // All eight providers are read left to right, matching the constructor. If a later one throws,
    // the earlier ones have already been asked, and no side effect is returned.
    return newInstance(costFormatterProvider.get(), loginIntentFactoryProvider.get(), schedulersFactoryProvider.get(), serviceRequestAnalyticsProvider.get(), serviceRequestApiProvider.get(), tariffFlowInteractorProvider.get(), accountManagerProvider.get(), authStatusProvider.get());
  }

  /**
   * This is the public entry point. It passes the eight providers in constructor order to the
   * private constructor.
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
   * Every parameter has a distinct type, so the compiler rejects misplaced arguments. The values
   * go to the constructor exactly as received.
   */
  public static ProductServiceRequestSideEffect newInstance(CostFormatter costFormatter,
      LoginIntentFactory loginIntentFactory, SchedulersFactory schedulersFactory,
      ServiceRequestAnalytics serviceRequestAnalytics, ServiceRequestApi serviceRequestApi,
      TariffFlowInteractor tariffFlowInteractor, YAccountManager accountManager,
      AuthStatusProvider authStatusProvider) {
    return new ProductServiceRequestSideEffect(costFormatter, loginIntentFactory, schedulersFactory, serviceRequestAnalytics, serviceRequestApi, tariffFlowInteractor, accountManager, authStatusProvider);
  }
}
