/*
 * Wires P2pChecksProvider to five services: the Application, a KeyguardManager, a
 * NotificationManager, a NotificationManagerCompat and a XiaomiUtilities helper. create keeps one
 * provider for each, and get resolves them in constructor order on every call. newInstance hands
 * the results to the constructor, so each call yields a separate checks provider. No scope or
 * qualifier is recorded, so nothing is shared between calls except what the providers themselves
 * return.
 */
package com.selmetec.youla.p2p.provider;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;

import androidx.core.app.NotificationManagerCompat;

import com.selmetec.youla.base.device.data.XiaomiUtilities;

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
public final class P2pChecksProvider_Factory implements Factory<P2pChecksProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  // The framework NotificationManager and NotificationManagerCompat are separate bindings with
  // separate providers. Each is resolved on its own, and neither is derived from the other here.
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<XiaomiUtilities> xiaomiUtilitiesProvider;

  private P2pChecksProvider_Factory(Provider<Application> applicationProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<XiaomiUtilities> xiaomiUtilitiesProvider) {
    this.applicationProvider = applicationProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.xiaomiUtilitiesProvider = xiaomiUtilitiesProvider;
  }

  @Override
  public P2pChecksProvider get() {
    // Arguments are evaluated left to right, so the Application provider runs first and the
    // XiaomiUtilities provider last. A provider that throws stops construction before any later
    // provider is consulted.
    return newInstance(applicationProvider.get(), keyguardManagerProvider.get(), notificationManagerProvider.get(), notificationManagerCompatProvider.get(), xiaomiUtilitiesProvider.get());
  }

  public static P2pChecksProvider_Factory create(Provider<Application> applicationProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<XiaomiUtilities> xiaomiUtilitiesProvider) {
    return new P2pChecksProvider_Factory(applicationProvider, keyguardManagerProvider, notificationManagerProvider, notificationManagerCompatProvider, xiaomiUtilitiesProvider);
  }

  public static P2pChecksProvider newInstance(Application application,
      KeyguardManager keyguardManager, NotificationManager notificationManager,
      NotificationManagerCompat notificationManagerCompat,
      XiaomiUtilities xiaomiUtilities) {
    return new P2pChecksProvider(application, keyguardManager, notificationManager, notificationManagerCompat, xiaomiUtilities);
  }
}
