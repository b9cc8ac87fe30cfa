/*
 * Builds WatchLocationVm instances from four providers: a resource provider, a schedulers factory,
 * a permissions manager and a location manager. get resolves each provider once per call and
 * passes the values in that fixed order to newInstance, which calls the view model's constructor.
 * Each get therefore yields a new view model. create wraps the providers, and newInstance can also
 * be called directly with objects the caller already has.
 */
package com.selmetec.youla.features.location.watch;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class WatchLocationVm_Factory implements Factory<WatchLocationVm> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  private WatchLocationVm_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RxLocationManager> locationManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public WatchLocationVm get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later providers
    // are not called and no view model is built.
    return newInstance(resourceProvider.get(), schedulersFactoryProvider.get(), permissionsManagerProvider.get(), locationManagerProvider.get());
  }

  public static WatchLocationVm_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RxLocationManager> locationManagerProvider) {
    return new WatchLocationVm_Factory(resourceProvider, schedulersFactoryProvider, permissionsManagerProvider, locationManagerProvider);
  }

  /**
   * Takes plain dependencies instead of providers, so a caller that already holds them can build
   * the view model without wrapping them first.
   */
  public static WatchLocationVm newInstance(ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, PermissionsManager permissionsManager,
      RxLocationManager locationManager) {
    return new WatchLocationVm(resourceProvider, schedulersFactory, permissionsManager, locationManager);
  }
}
