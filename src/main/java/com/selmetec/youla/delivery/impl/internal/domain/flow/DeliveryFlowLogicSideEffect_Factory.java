/*
 * Supplies DeliveryFlowLogicSideEffect objects to Dagger from eight stored providers of its
 * collaborators. These range from schedulers and the delivery service to field validation,
 * current-user updates, location config mapping, the current filter and analytics. create() only
 * wraps the providers, while get() resolves all of them and hands the results to newInstance,
 * which runs the constructor, so each get() builds a new object with freshly resolved
 * dependencies. The same eight types appear in the same order in the constructor, create() and
 * newInstance, because every argument is passed along by position.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.delivery.api.DeliveryAnalytics;
import com.selmetec.youla.delivery.api.DeliveryService;
import com.selmetec.youla.delivery.impl.internal.domain.DeliveryUpdateCurrentUserInteractor;
import com.selmetec.youla.delivery.impl.internal.domain.mapper.ChooseLocationConfigMapper;
import com.selmetec.youla.domain.provider.CurrentFilterProvider;
import com.selmetec.youla.support.api.SupportLinkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeliveryFlowLogicSideEffect_Factory implements Factory<DeliveryFlowLogicSideEffect> {
  /**
   * Like the other seven fields, this holds a provider rather than the value and is read only
   * inside get().
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<SupportLinkProvider> supportLinkProvider;

  private final Provider<DeliveryFieldsValidator> fieldsValidatorProvider;

  private final Provider<DeliveryUpdateCurrentUserInteractor> updateCurrentUserInteractorProvider;

  private final Provider<ChooseLocationConfigMapper> chooseLocationConfigMapperProvider;

  private final Provider<CurrentFilterProvider> currentFilterProvider;

  private final Provider<DeliveryAnalytics> deliveryAnalyticsProvider;

  /**
   * Private, so instances come only from create(). Providers are stored as given, so a null one
   * fails only when get() dereferences it.
   */
  private DeliveryFlowLogicSideEffect_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<DeliveryFieldsValidator> fieldsValidatorProvider,
      Provider<DeliveryUpdateCurrentUserInteractor> updateCurrentUserInteractorProvider,
      Provider<ChooseLocationConfigMapper> chooseLocationConfigMapperProvider,
      Provider<CurrentFilterProvider> currentFilterProvider,
      Provider<DeliveryAnalytics> deliveryAnalyticsProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.supportLinkProvider = supportLinkProvider;
    this.fieldsValidatorProvider = fieldsValidatorProvider;
    this.updateCurrentUserInteractorProvider = updateCurrentUserInteractorProvider;
    this.chooseLocationConfigMapperProvider = chooseLocationConfigMapperProvider;
    this.currentFilterProvider = currentFilterProvider;
    this.deliveryAnalyticsProvider = deliveryAnalyticsProvider;
  }

  @Override
  public DeliveryFlowLogicSideEffect get() {
    // Resolves the eight providers left to right in constructor order on every call, so a provider
    // that throws stops the build before later dependencies are requested and before any object
    // exists.
    return newInstance(schedulersFactoryProvider.get(), deliveryServiceProvider.get(), supportLinkProvider.get(), fieldsValidatorProvider.get(), updateCurrentUserInteractorProvider.get(), chooseLocationConfigMapperProvider.get(), currentFilterProvider.get(), deliveryAnalyticsProvider.get());
  }

  /**
   * Wraps the eight providers without resolving any of them, so wiring the graph requests no
   * dependency.
   */
  public static DeliveryFlowLogicSideEffect_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<DeliveryFieldsValidator> fieldsValidatorProvider,
      Provider<DeliveryUpdateCurrentUserInteractor> updateCurrentUserInteractorProvider,
      Provider<ChooseLocationConfigMapper> chooseLocationConfigMapperProvider,
      Provider<CurrentFilterProvider> currentFilterProvider,
      Provider<DeliveryAnalytics> deliveryAnalyticsProvider) {
    return new DeliveryFlowLogicSideEffect_Factory(schedulersFactoryProvider, deliveryServiceProvider, supportLinkProvider, fieldsValidatorProvider, updateCurrentUserInteractorProvider, chooseLocationConfigMapperProvider, currentFilterProvider, deliveryAnalyticsProvider);
  }

  /**
   * Takes already-built collaborators in the same order as create() and builds the side effect
   * directly, without any providers.
   */
  public static DeliveryFlowLogicSideEffect newInstance(SchedulersFactory schedulersFactory,
      DeliveryService deliveryService, SupportLinkProvider supportLinkProvider,
      DeliveryFieldsValidator fieldsValidator,
      DeliveryUpdateCurrentUserInteractor updateCurrentUserInteractor,
      ChooseLocationConfigMapper chooseLocationConfigMapper,
      CurrentFilterProvider currentFilterProvider, DeliveryAnalytics deliveryAnalytics) {
    return new DeliveryFlowLogicSideEffect(schedulersFactory, deliveryService, supportLinkProvider, fieldsValidator, updateCurrentUserInteractor, chooseLocationConfigMapper, currentFilterProvider, deliveryAnalytics);
  }
}
