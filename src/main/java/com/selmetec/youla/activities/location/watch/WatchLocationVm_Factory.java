/*
 * Builds WatchLocationVm instances from four providers. get() asks each provider for a value in
 * constructor order and passes the results to newInstance, which calls the constructor directly,
 * while create() only wraps the providers. Because get() never caches, every call yields a new
 * view model built from whatever the providers return at that moment.
 */
package com.selmetec.youla.activities.location.watch;

import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.permission.PermissionsManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchLocationVm_Factory implements Factory<WatchLocationVm> {
  /**
   * Unlike the other fields, this one lacks the Provider suffix, but it still holds a
   * Provider<ResourceProvider>, not the resource provider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  public WatchLocationVm_Factory(Provider<ResourceProvider> resourceProvider,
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
    // If one provider throws, the providers after it are not called and no view model is built.
    return newInstance(resourceProvider.get(), schedulersFactoryProvider.get(), permissionsManagerProvider.get(), locationManagerProvider.get());
  }

  public static WatchLocationVm_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RxLocationManager> locationManagerProvider) {
    return new WatchLocationVm_Factory(resourceProvider, schedulersFactoryProvider, permissionsManagerProvider, locationManagerProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller that holds the four objects can build a view
   * model without any Provider.
   */
  public static WatchLocationVm newInstance(ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, PermissionsManager permissionsManager,
      RxLocationManager locationManager) {
    return new WatchLocationVm(resourceProvider, schedulersFactory, permissionsManager, locationManager);
  }
}
