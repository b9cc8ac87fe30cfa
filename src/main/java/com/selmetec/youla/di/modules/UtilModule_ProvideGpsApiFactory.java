/*
 * Builds the gps library Api for the Dagger graph from a UtilModule instance plus a device id
 * provider, a user id provider and WorkManager. create captures the module and three providers,
 * and get resolves the three dependencies and hands them to the static helper. The helper calls
 * the instance method on UtilModule and rejects null. The singleton scope is only recorded as
 * metadata, and this class does no caching itself.
 */
package com.selmetec.youla.di.modules;

import androidx.work.WorkManager;

import com.selmetec.youla.network.providers.DeviceIdProvider;
import com.selmetec.youla.providers.MyUserIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.pelraro.gpslib.api.Api;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideGpsApiFactory implements Factory<Api> {
  // Needed because provideGpsApi is an instance method on the module, unlike the static module
  // calls in the neighbouring factories.
  private final UtilModule module;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<MyUserIdProvider> myUserIdProvider;

  private final Provider<WorkManager> workManagerProvider;

  public UtilModule_ProvideGpsApiFactory(UtilModule module,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<MyUserIdProvider> myUserIdProvider,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.deviceIdProvider = deviceIdProvider;
    this.myUserIdProvider = myUserIdProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public Api get() {
    // Arguments are evaluated left to right, so the device id provider, the user id provider and
    // then WorkManager are each resolved before the module method runs.
    return provideGpsApi(module, deviceIdProvider.get(), myUserIdProvider.get(), workManagerProvider.get());
  }

  public static UtilModule_ProvideGpsApiFactory create(UtilModule module,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<MyUserIdProvider> myUserIdProvider,
      Provider<WorkManager> workManagerProvider) {
    return new UtilModule_ProvideGpsApiFactory(module, deviceIdProvider, myUserIdProvider, workManagerProvider);
  }

  // The caller must pass a non-null module instance, since the call dereferences it; a null Api
  // from the module raises NullPointerException via checkNotNullFromProvides.
  public static Api provideGpsApi(UtilModule instance, DeviceIdProvider deviceIdProvider,
      MyUserIdProvider myUserIdProvider, WorkManager workManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGpsApi(deviceIdProvider, myUserIdProvider, workManager));
  }
}
