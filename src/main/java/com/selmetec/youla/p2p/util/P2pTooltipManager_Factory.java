/*
 * Builds P2pTooltipManager objects from an AlertManagerProvider, a P2pPermissionManager and a
 * SchedulersFactory: create stores a Provider for each, and each get() resolves all three and
 * forwards them through newInstance to the constructor. Each call yields a new tooltip manager,
 * while the Providers control whether the permission manager and the other values are shared.
 */
package com.selmetec.youla.p2p.util;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.AlertManagerProvider;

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
public final class P2pTooltipManager_Factory implements Factory<P2pTooltipManager> {
  private final Provider<AlertManagerProvider> alertManagerProvider;

  // Yields the same P2pPermissionManager type that P2pPermissionManager_Factory in this package
  // builds; its get() runs inside this factory's get(), so that value is resolved every time a
  // tooltip manager is made.
  private final Provider<P2pPermissionManager> permissionManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private P2pTooltipManager_Factory(Provider<AlertManagerProvider> alertManagerProvider,
      Provider<P2pPermissionManager> permissionManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.alertManagerProvider = alertManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public P2pTooltipManager get() {
    return newInstance(alertManagerProvider.get(), permissionManagerProvider.get(), schedulersFactoryProvider.get());
  }

  public static P2pTooltipManager_Factory create(
      Provider<AlertManagerProvider> alertManagerProvider,
      Provider<P2pPermissionManager> permissionManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new P2pTooltipManager_Factory(alertManagerProvider, permissionManagerProvider, schedulersFactoryProvider);
  }

  public static P2pTooltipManager newInstance(AlertManagerProvider alertManagerProvider,
      P2pPermissionManager permissionManager, SchedulersFactory schedulersFactory) {
    return new P2pTooltipManager(alertManagerProvider, permissionManager, schedulersFactory);
  }
}
