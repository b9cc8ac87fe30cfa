/*
 * Builds P2pNotificationManager objects from five dependencies: create stores one Provider per
 * constructor argument, and each get() asks every Provider for a value and hands all five to
 * newInstance, which calls the constructor. The factory keeps no built manager, so each get()
 * returns a fresh instance, while the Providers decide whether their own values are shared.
 */
package com.selmetec.youla.p2p.util;

import android.app.Application;

import com.selmetec.youla.p2p.provider.P2pChecksProvider;
import com.selmetec.youla.p2p.provider.P2pNotificationIdProvider;
import com.selmetec.youla.p2p.provider.P2pNotificationProvider;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;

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
public final class P2pNotificationManager_Factory implements Factory<P2pNotificationManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<P2pChecksProvider> checksProvider;

  private final Provider<P2pNotificationProvider> notificationProvider;

  private final Provider<P2pNotificationIdProvider> notificationIdProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  // The five Providers are only stored here and none is resolved until get() runs, so the factory
  // can exist before any dependency value is ready.
  private P2pNotificationManager_Factory(Provider<Application> applicationProvider,
      Provider<P2pChecksProvider> checksProvider,
      Provider<P2pNotificationProvider> notificationProvider,
      Provider<P2pNotificationIdProvider> notificationIdProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.checksProvider = checksProvider;
    this.notificationProvider = notificationProvider;
    this.notificationIdProvider = notificationIdProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public P2pNotificationManager get() {
    // Java evaluates the arguments left to right, so the Providers are queried in declaration
    // order, Application first and PermissionsManager last, and any side effects in those
    // Providers follow that order.
    return newInstance(applicationProvider.get(), checksProvider.get(), notificationProvider.get(), notificationIdProvider.get(), permissionsManagerProvider.get());
  }

  public static P2pNotificationManager_Factory create(
      Provider<Application> applicationProvider, Provider<P2pChecksProvider> checksProvider,
      Provider<P2pNotificationProvider> notificationProvider,
      Provider<P2pNotificationIdProvider> notificationIdProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new P2pNotificationManager_Factory(applicationProvider, checksProvider, notificationProvider, notificationIdProvider, permissionsManagerProvider);
  }

  // Takes already resolved dependencies, letting a caller skip the Providers entirely.
  public static P2pNotificationManager newInstance(Application application,
      P2pChecksProvider checksProvider, P2pNotificationProvider notificationProvider,
      P2pNotificationIdProvider notificationIdProvider, PermissionsManager permissionsManager) {
    return new P2pNotificationManager(application, checksProvider, notificationProvider, notificationIdProvider, permissionsManager);
  }
}
