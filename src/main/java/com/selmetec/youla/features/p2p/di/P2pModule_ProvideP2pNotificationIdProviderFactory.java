/*
 * Adapts P2pModule.provideP2pNotificationIdProvider into a Dagger factory. get resolves a
 * NotificationGrouper and passes it through the static method to the module, which must not return
 * null.
 */
package com.selmetec.youla.features.p2p.di;

import com.selmetec.youla.features.notification.NotificationGrouper;
import com.selmetec.youla.p2p.provider.P2pNotificationIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded here only as metadata, and get itself does not cache. Having one
 * shared instance therefore depends on the component wrapping this factory, and calling get
 * directly builds a new provider each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class P2pModule_ProvideP2pNotificationIdProviderFactory implements Factory<P2pNotificationIdProvider> {
  private final P2pModule module;

  private final Provider<NotificationGrouper> grouperProvider;

  private P2pModule_ProvideP2pNotificationIdProviderFactory(P2pModule module,
      Provider<NotificationGrouper> grouperProvider) {
    this.module = module;
    this.grouperProvider = grouperProvider;
  }

  @Override
  public P2pNotificationIdProvider get() {
    return provideP2pNotificationIdProvider(module, grouperProvider.get());
  }

  public static P2pModule_ProvideP2pNotificationIdProviderFactory create(P2pModule module,
      Provider<NotificationGrouper> grouperProvider) {
    return new P2pModule_ProvideP2pNotificationIdProviderFactory(module, grouperProvider);
  }

  public static P2pNotificationIdProvider provideP2pNotificationIdProvider(P2pModule instance,
      NotificationGrouper grouper) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideP2pNotificationIdProvider(grouper));
  }
}
