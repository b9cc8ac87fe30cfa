/*
 * Creates HuaweiPermissionInteractor from the Application and a DevicePermissionAlertStorage.
 * get() resolves the Application first and then the storage, and newInstance passes them to the
 * constructor in that same order.
 */
package com.selmetec.youla.base.device.domain;

import android.app.Application;

import com.selmetec.youla.base.device.data.DevicePermissionAlertStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HuaweiPermissionInteractor_Factory implements Factory<HuaweiPermissionInteractor> {
  private final Provider<Application> applicationProvider;

  private final Provider<DevicePermissionAlertStorage> storageProvider;

  private HuaweiPermissionInteractor_Factory(Provider<Application> applicationProvider,
      Provider<DevicePermissionAlertStorage> storageProvider) {
    this.applicationProvider = applicationProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public HuaweiPermissionInteractor get() {
    // DevicePermissionAlertStorage_Factory records no scope, so each interactor built here
    // receives its own storage object. Every such storage is still constructed from the
    // SharedPreferences bound under the DefaultSharedPreferences qualifier.
    return newInstance(applicationProvider.get(), storageProvider.get());
  }

  public static HuaweiPermissionInteractor_Factory create(
      Provider<Application> applicationProvider,
      Provider<DevicePermissionAlertStorage> storageProvider) {
    return new HuaweiPermissionInteractor_Factory(applicationProvider, storageProvider);
  }

  public static HuaweiPermissionInteractor newInstance(Application application,
      DevicePermissionAlertStorage storage) {
    return new HuaweiPermissionInteractor(application, storage);
  }
}
