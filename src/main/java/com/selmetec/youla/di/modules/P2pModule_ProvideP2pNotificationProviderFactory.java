package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.notification.NotificationManagerHelper;
import com.selmetec.youla.p2p.provider.P2pNotificationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes only the static path. The caller supplies the NotificationManagerHelper directly.
 */
public final class P2pModule_ProvideP2pNotificationProviderFactory implements Factory<P2pNotificationProvider> {
  public static P2pNotificationProvider provideP2pNotificationProvider(P2pModule module,
      NotificationManagerHelper notificationManagerHelper) {
    P2pNotificationProvider p2pNotificationProvider = module.provideP2pNotificationProvider(notificationManagerHelper);
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(p2pNotificationProvider, "Cannot return null from a non-@Nullable @Provides method");
  }
}
