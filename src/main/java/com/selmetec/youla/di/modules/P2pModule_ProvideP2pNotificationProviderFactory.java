/*
 * Supplies a P2pNotificationProvider by passing a NotificationManagerHelper, taken from its
 * provider on each get(), to P2pModule.provideP2pNotificationProvider and null-checking the
 * result. No instance is held between calls, so each get() asks the module again.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import com.selmetec.youla.features.notification.NotificationManagerHelper;
import com.selmetec.youla.p2p.provider.P2pNotificationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2pModule_ProvideP2pNotificationProviderFactory implements Factory<P2pNotificationProvider> {
  private final P2pModule module;

  private final Provider<NotificationManagerHelper> notificationManagerHelperProvider;

  public P2pModule_ProvideP2pNotificationProviderFactory(P2pModule module, Provider<NotificationManagerHelper> notificationManagerHelperProvider) {
    this.module = module;
    this.notificationManagerHelperProvider = notificationManagerHelperProvider;
  }

  @Override
  public P2pNotificationProvider get() {
    return provideP2pNotificationProvider(module, notificationManagerHelperProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, so wiring code can create the factory
   * through a static method.
   */
  public static P2pModule_ProvideP2pNotificationProviderFactory create(P2pModule module, Provider<NotificationManagerHelper> notificationManagerHelperProvider) {
    return new P2pModule_ProvideP2pNotificationProviderFactory(module, notificationManagerHelperProvider);
  }

  public static P2pNotificationProvider provideP2pNotificationProvider(P2pModule module,
      NotificationManagerHelper notificationManagerHelper) {
    P2pNotificationProvider p2pNotificationProvider = module.provideP2pNotificationProvider(notificationManagerHelper);
    // Throws NullPointerException with this message when the module returns null, rather than
    // returning the null.
    return Preconditions.checkNotNull(p2pNotificationProvider, "Cannot return null from a non-@Nullable @Provides method");
  }
}
