/*
 * Builds CompositeDeviceAlertInteractor around a DeviceAlertInteractorFactory. The factory
 * provider is resolved inside get(), so the composite receives a ready
 * DeviceAlertInteractorFactory instance rather than a provider for one.
 */
package com.selmetec.youla.base.device.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompositeDeviceAlertInteractor_Factory implements Factory<CompositeDeviceAlertInteractor> {
  private final Provider<DeviceAlertInteractorFactory> interactorFactoryProvider;

  private CompositeDeviceAlertInteractor_Factory(
      Provider<DeviceAlertInteractorFactory> interactorFactoryProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  @Override
  public CompositeDeviceAlertInteractor get() {
    // The scope metadata on both this factory and DeviceAlertInteractorFactory_Factory is empty.
    // As a result, each call yields a new composite wrapping a newly built
    // DeviceAlertInteractorFactory.
    return newInstance(interactorFactoryProvider.get());
  }

  public static CompositeDeviceAlertInteractor_Factory create(
      Provider<DeviceAlertInteractorFactory> interactorFactoryProvider) {
    return new CompositeDeviceAlertInteractor_Factory(interactorFactoryProvider);
  }

  public static CompositeDeviceAlertInteractor newInstance(
      DeviceAlertInteractorFactory interactorFactory) {
    return new CompositeDeviceAlertInteractor(interactorFactory);
  }
}
