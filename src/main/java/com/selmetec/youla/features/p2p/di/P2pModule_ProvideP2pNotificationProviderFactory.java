/*
 * Adapts P2pModule.provideP2pNotificationProvider into an unscoped Dagger factory. create stores
 * the module and a NotificationManagerHelper provider, and each get resolves the helper and asks
 * the module for a new P2pNotificationProvider.
 */
package com.selmetec.youla.features.p2p.di;

import com.selmetec.youla.features.notification.NotificationManagerHelper;
import com.selmetec.youla.p2p.provider.P2pNotificationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class P2pModule_ProvideP2pNotificationProviderFactory implements Factory<P2pNotificationProvider> {
  private final P2pModule module;

  private final Provider<NotificationManagerHelper> helperProvider;

  private P2pModule_ProvideP2pNotificationProviderFactory(P2pModule module,
      Provider<NotificationManagerHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public P2pNotificationProvider get() {
    // Nothing is cached here, so every call asks the helper provider again and invokes the module
    // method again.
    return provideP2pNotificationProvider(module, helperProvider.get());
  }

  public static P2pModule_ProvideP2pNotificationProviderFactory create(P2pModule module,
      Provider<NotificationManagerHelper> helperProvider) {
    return new P2pModule_ProvideP2pNotificationProviderFactory(module, helperProvider);
  }

  public static P2pNotificationProvider provideP2pNotificationProvider(P2pModule instance,
      NotificationManagerHelper helper) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // point rather than later in the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideP2pNotificationProvider(helper));
  }
}
