/*
 * Builds DeviceAlertInteractorFactory from an alert storage plus providers for the Huawei and
 * Xiaomi permission interactors. Unlike the other factories shown, get() resolves only the
 * storage. The two interactor providers are passed through unresolved, which leaves
 * DeviceAlertInteractorFactory to decide when, and how often, each vendor interactor is created.
 */
package com.selmetec.youla.base.device.domain;

import com.selmetec.youla.base.device.data.DevicePermissionAlertStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceAlertInteractorFactory_Factory implements Factory<DeviceAlertInteractorFactory> {
  private final Provider<DevicePermissionAlertStorage> storageProvider;

  private final Provider<HuaweiPermissionInteractor> huaweiInteractorProvider;

  private final Provider<XiaomiPermissionInteractor> xiaomiInteractorProvider;

  private DeviceAlertInteractorFactory_Factory(
      Provider<DevicePermissionAlertStorage> storageProvider,
      Provider<HuaweiPermissionInteractor> huaweiInteractorProvider,
      Provider<XiaomiPermissionInteractor> xiaomiInteractorProvider) {
    this.storageProvider = storageProvider;
    this.huaweiInteractorProvider = huaweiInteractorProvider;
    this.xiaomiInteractorProvider = xiaomiInteractorProvider;
  }

  @Override
  public DeviceAlertInteractorFactory get() {
    // Passing the providers themselves defers construction: no vendor interactor is built at this
    // point. Because those bindings are unscoped, each later get() on them yields a new instance.
    // A dagger.internal.Provider can be handed over where a javax.inject.Provider is expected
    // because it extends that interface.
    return newInstance(storageProvider.get(), huaweiInteractorProvider, xiaomiInteractorProvider);
  }

  public static DeviceAlertInteractorFactory_Factory create(
      Provider<DevicePermissionAlertStorage> storageProvider,
      Provider<HuaweiPermissionInteractor> huaweiInteractorProvider,
      Provider<XiaomiPermissionInteractor> xiaomiInteractorProvider) {
    return new DeviceAlertInteractorFactory_Factory(storageProvider, huaweiInteractorProvider, xiaomiInteractorProvider);
  }

  public static DeviceAlertInteractorFactory newInstance(
      DevicePermissionAlertStorage storage,
      javax.inject.Provider<HuaweiPermissionInteractor> huaweiInteractorProvider,
      javax.inject.Provider<XiaomiPermissionInteractor> xiaomiInteractorProvider) {
    return new DeviceAlertInteractorFactory(storage, huaweiInteractorProvider, xiaomiInteractorProvider);
  }
}
