/*
 * Builds PushTokenRepository instances with mixed wiring. The notification manager, user API
 * provider and current user info provider reach the repository as providers. The SharedPreferences
 * and the device id provider are resolved when the repository is built. The repository can
 * therefore fetch the first three whenever it calls them rather than at construction.
 */
package com.selmetec.youla.base.push.data;

import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.data.provider.UserApiProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushTokenRepository_Factory implements Factory<PushTokenRepository> {
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<UserApiProvider> userApiProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  // Unlike the first three providers, this one and deviceIdProvider are resolved on every get(),
  // so their values are fixed for the life of each repository.
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  // Private so instances come only from create(), which does no checks; a null provider would
  // surface only when get() runs or when the repository later calls it.
  private PushTokenRepository_Factory(
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<UserApiProvider> userApiProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.userApiProvider = userApiProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.preferencesProvider = preferencesProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public PushTokenRepository get() {
    // Only preferencesProvider and deviceIdProvider have get() called here; the other three are
    // handed over as is, so their values are fetched whenever the repository asks for them.
    return newInstance(notificationManagerProvider, userApiProvider, currentUserInfoProvider, preferencesProvider.get(), deviceIdProvider.get());
  }

  public static PushTokenRepository_Factory create(
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<UserApiProvider> userApiProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    return new PushTokenRepository_Factory(notificationManagerProvider, userApiProvider, currentUserInfoProvider, preferencesProvider, deviceIdProvider);
  }

  // The first three parameters are javax.inject.Provider, so callers pass sources that are read
  // later, while the last two must already be resolved values.
  public static PushTokenRepository newInstance(
      javax.inject.Provider<NotificationManagerCompat> notificationManagerProvider,
      javax.inject.Provider<UserApiProvider> userApiProvider,
      javax.inject.Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      SharedPreferences preferences, DeviceIdProvider deviceIdProvider) {
    return new PushTokenRepository(notificationManagerProvider, userApiProvider, currentUserInfoProvider, preferences, deviceIdProvider);
  }
}
