/*
 * Supplies a P2pNotificationIdProvider that P2pModule builds from a NotificationGrouper, which is
 * resolved again on each get(). The static method does the module call and turns a null result
 * into a NullPointerException, so get() and direct callers fail the same way.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.notification.NotificationGrouper;
import com.selmetec.youla.p2p.provider.P2pNotificationIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class P2pModule_ProvideP2pNotificationIdProviderFactory implements Factory<P2pNotificationIdProvider> {
  private final P2pModule module;

  private final Provider<NotificationGrouper> notificationGrouperProvider;

  /**
   * Only stores the module and the provider; the NotificationGrouper is not requested until get().
   */
  public P2pModule_ProvideP2pNotificationIdProviderFactory(P2pModule module,
      Provider<NotificationGrouper> notificationGrouperProvider) {
    this.module = module;
    this.notificationGrouperProvider = notificationGrouperProvider;
  }

  @Override
  public P2pNotificationIdProvider get() {
    return provideP2pNotificationIdProvider(module, notificationGrouperProvider.get());
  }

  public static P2pModule_ProvideP2pNotificationIdProviderFactory create(P2pModule module,
      Provider<NotificationGrouper> notificationGrouperProvider) {
    return new P2pModule_ProvideP2pNotificationIdProviderFactory(module, notificationGrouperProvider);
  }

  public static P2pNotificationIdProvider provideP2pNotificationIdProvider(P2pModule module,
      NotificationGrouper notificationGrouper) {
    P2pNotificationIdProvider p2pNotificationIdProvider = module.provideP2pNotificationIdProvider(notificationGrouper);
    // The message states the rule being enforced: the module method may not return null.
    return Preconditions.checkNotNull(p2pNotificationIdProvider, "Cannot return null from a non-@Nullable @Provides method");
  }
}
