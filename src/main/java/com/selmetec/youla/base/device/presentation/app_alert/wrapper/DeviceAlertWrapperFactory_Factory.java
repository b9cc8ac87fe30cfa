/*
 * Dagger factory that builds DeviceAlertWrapperFactory from three providers captured by create().
 * get() resolves the alert storage at once but passes the Xiaomi and Huawei interactor providers
 * on unresolved. This factory never calls get on those two providers, so their interactors are
 * produced only if the built object asks for them. newInstance does the same construction for
 * callers that already hold the storage.
 */
package com.selmetec.youla.base.device.presentation.app_alert.wrapper;

import com.selmetec.youla.base.device.data.DevicePermissionAlertStorage;
import com.selmetec.youla.base.device.domain.HuaweiPermissionInteractor;
import com.selmetec.youla.base.device.domain.XiaomiPermissionInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so the binding is unscoped, and get() constructs a new
 * DeviceAlertWrapperFactory on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceAlertWrapperFactory_Factory implements Factory<DeviceAlertWrapperFactory> {
  private final Provider<DevicePermissionAlertStorage> storageProvider;

  private final Provider<XiaomiPermissionInteractor> xiaomiInteractorProvider;

  private final Provider<HuaweiPermissionInteractor> huaweiInteractorProvider;

  /**
   * Private, so instances come only from create(), which stores the providers without resolving
   * any of them.
   */
  private DeviceAlertWrapperFactory_Factory(Provider<DevicePermissionAlertStorage> storageProvider,
      Provider<XiaomiPermissionInteractor> xiaomiInteractorProvider,
      Provider<HuaweiPermissionInteractor> huaweiInteractorProvider) {
    this.storageProvider = storageProvider;
    this.xiaomiInteractorProvider = xiaomiInteractorProvider;
    this.huaweiInteractorProvider = huaweiInteractorProvider;
  }

  @Override
  public DeviceAlertWrapperFactory get() {
    // Only the storage is fetched here. The two interactor providers go through as objects, which
    // defers building those interactors past this call.
    return newInstance(storageProvider.get(), xiaomiInteractorProvider, huaweiInteractorProvider);
  }

  public static DeviceAlertWrapperFactory_Factory create(
      Provider<DevicePermissionAlertStorage> storageProvider,
      Provider<XiaomiPermissionInteractor> xiaomiInteractorProvider,
      Provider<HuaweiPermissionInteractor> huaweiInteractorProvider) {
    return new DeviceAlertWrapperFactory_Factory(storageProvider, xiaomiInteractorProvider, huaweiInteractorProvider);
  }

  /**
   * Takes javax.inject.Provider while get() passes dagger.internal.Provider. This compiles because
   * Dagger's internal Provider is a subtype of the javax one.
   */
  public static DeviceAlertWrapperFactory newInstance(DevicePermissionAlertStorage storage,
      javax.inject.Provider<XiaomiPermissionInteractor> xiaomiInteractorProvider,
      javax.inject.Provider<HuaweiPermissionInteractor> huaweiInteractorProvider) {
    return new DeviceAlertWrapperFactory(storage, xiaomiInteractorProvider, huaweiInteractorProvider);
  }
}
