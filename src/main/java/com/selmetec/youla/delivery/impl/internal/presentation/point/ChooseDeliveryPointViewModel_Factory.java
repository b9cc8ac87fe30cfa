/*
 * Holds providers for every ChooseDeliveryPointViewModel dependency except the SavedStateHandle,
 * which is only known when a view model is requested. It does not implement Factory, because its
 * get takes that handle as an argument. ChooseDeliveryPointViewModel_Factory_Impl wraps it to meet
 * the view model's own Factory interface. Each get(handle) resolves all nine providers and passes
 * them, handle first, to newInstance, which calls the constructor in the same order.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.delivery.api.DeliveryAnalytics;
import com.selmetec.youla.delivery.api.DeliveryService;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.location.RxLocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseDeliveryPointViewModel_Factory {
  /**
   * The nine providers are stored unresolved; nothing is built until get runs.
   */
  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DeliveryPointInfoMapper> infoMapperProvider;

  private final Provider<DeliveryPointMarkerMapper> markerMapperProvider;

  private final Provider<DeliveryAnalytics> analyticsProvider;

  private ChooseDeliveryPointViewModel_Factory(Provider<DeliveryService> deliveryServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<ResourceProvider> resourceProvider,
      Provider<DeliveryPointInfoMapper> infoMapperProvider,
      Provider<DeliveryPointMarkerMapper> markerMapperProvider,
      Provider<DeliveryAnalytics> analyticsProvider) {
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.resourceProvider = resourceProvider;
    this.infoMapperProvider = infoMapperProvider;
    this.markerMapperProvider = markerMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Nothing is cached: two calls give two view models, each bound to the handle passed in.
   */
  public ChooseDeliveryPointViewModel get(SavedStateHandle handle) {
    // Providers are resolved in constructor order. An exception from any of them aborts
    // construction before the view model exists.
    return newInstance(handle, deliveryServiceProvider.get(), currentUserInfoProvider.get(), schedulersFactoryProvider.get(), locationManagerProvider.get(), abConfigProvider.get(), resourceProvider.get(), infoMapperProvider.get(), markerMapperProvider.get(), analyticsProvider.get());
  }

  /**
   * All nine provider types are distinct, so a swapped argument fails to compile instead of
   * miswiring a dependency.
   */
  public static ChooseDeliveryPointViewModel_Factory create(
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<ResourceProvider> resourceProvider,
      Provider<DeliveryPointInfoMapper> infoMapperProvider,
      Provider<DeliveryPointMarkerMapper> markerMapperProvider,
      Provider<DeliveryAnalytics> analyticsProvider) {
    return new ChooseDeliveryPointViewModel_Factory(deliveryServiceProvider, currentUserInfoProvider, schedulersFactoryProvider, locationManagerProvider, abConfigProvider, resourceProvider, infoMapperProvider, markerMapperProvider, analyticsProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no provider lookup. get
   * delegates here after resolving its providers.
   */
  public static ChooseDeliveryPointViewModel newInstance(SavedStateHandle savedStateHandle,
      DeliveryService deliveryService, CurrentUserInfoProvider currentUserInfoProvider,
      SchedulersFactory schedulersFactory, RxLocationManager locationManager,
      AbConfigProvider abConfigProvider, ResourceProvider resourceProvider,
      DeliveryPointInfoMapper infoMapper, DeliveryPointMarkerMapper markerMapper,
      DeliveryAnalytics analytics) {
    return new ChooseDeliveryPointViewModel(savedStateHandle, deliveryService, currentUserInfoProvider, schedulersFactory, locationManager, abConfigProvider, resourceProvider, infoMapper, markerMapper, analytics);
  }
}
