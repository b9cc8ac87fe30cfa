/*
 * Supplies LogoutLoggerImpl instances built from the current user's id provider and the device id
 * provider. create keeps both providers. Each get() reads them in that order and passes them to
 * newInstance, which calls the constructor, so a new logger results each time.
 */
package com.selmetec.youla.core.impl.domain;

import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.domain.provider.MyUserIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutLoggerImpl_Factory implements Factory<LogoutLoggerImpl> {
  private final Provider<MyUserIdProvider> myUserIdProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private LogoutLoggerImpl_Factory(Provider<MyUserIdProvider> myUserIdProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.myUserIdProvider = myUserIdProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public LogoutLoggerImpl get() {
    // Both providers are read on every call, so the logger receives whatever those bindings return
    // at get() time, not at create time.
    return newInstance(myUserIdProvider.get(), deviceIdProvider.get());
  }

  public static LogoutLoggerImpl_Factory create(Provider<MyUserIdProvider> myUserIdProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    return new LogoutLoggerImpl_Factory(myUserIdProvider, deviceIdProvider);
  }

  public static LogoutLoggerImpl newInstance(MyUserIdProvider myUserIdProvider,
      DeviceIdProvider deviceIdProvider) {
    return new LogoutLoggerImpl(myUserIdProvider, deviceIdProvider);
  }
}
