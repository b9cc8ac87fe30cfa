/*
 * Supplies P2pWakeLockManager objects built from a SensorManager and a PowerManager: create stores
 * a Provider for each, and each get() resolves both, SensorManager first, and passes them through
 * newInstance to the constructor, yielding a new manager per call.
 */
package com.selmetec.youla.p2p.util;

import android.hardware.SensorManager;
import android.os.PowerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class P2pWakeLockManager_Factory implements Factory<P2pWakeLockManager> {
  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<PowerManager> powerManagerProvider;

  // Only keeps the Providers; neither system service is looked up until get() is called.
  private P2pWakeLockManager_Factory(Provider<SensorManager> sensorManagerProvider,
      Provider<PowerManager> powerManagerProvider) {
    this.sensorManagerProvider = sensorManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
  }

  @Override
  public P2pWakeLockManager get() {
    return newInstance(sensorManagerProvider.get(), powerManagerProvider.get());
  }

  public static P2pWakeLockManager_Factory create(Provider<SensorManager> sensorManagerProvider,
      Provider<PowerManager> powerManagerProvider) {
    return new P2pWakeLockManager_Factory(sensorManagerProvider, powerManagerProvider);
  }

  // Static path for callers that already hold both services.
  public static P2pWakeLockManager newInstance(SensorManager sensorManager,
      PowerManager powerManager) {
    return new P2pWakeLockManager(sensorManager, powerManager);
  }
}
