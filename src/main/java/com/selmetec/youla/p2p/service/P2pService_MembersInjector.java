/*
 * Sets the notification provider, notification id provider and permissions manager fields on an
 * existing P2pService. create only stores the three providers, and values are fetched when
 * injectMembers runs, with one get per provider per call in the order the fields are declared.
 * Each static inject method writes one field directly, so the target fields must be reachable from
 * this package. A caller that already holds the values can use those methods without any
 * providers.
 */
package com.selmetec.youla.p2p.service;

import com.selmetec.youla.p2p.provider.P2pNotificationIdProvider;
import com.selmetec.youla.p2p.provider.P2pNotificationProvider;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class P2pService_MembersInjector implements MembersInjector<P2pService> {
  private final Provider<P2pNotificationProvider> p2pNotificationProvider;

  private final Provider<P2pNotificationIdProvider> p2pNotificationIdProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * The constructor is private, so instances come only through create, and it checks nothing; a
   * null provider shows up as a NullPointerException at the first injectMembers, not here.
   */
  private P2pService_MembersInjector(Provider<P2pNotificationProvider> p2pNotificationProvider,
      Provider<P2pNotificationIdProvider> p2pNotificationIdProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.p2pNotificationProvider = p2pNotificationProvider;
    this.p2pNotificationIdProvider = p2pNotificationIdProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  public static MembersInjector<P2pService> create(
      Provider<P2pNotificationProvider> p2pNotificationProvider,
      Provider<P2pNotificationIdProvider> p2pNotificationIdProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new P2pService_MembersInjector(p2pNotificationProvider, p2pNotificationIdProvider, permissionsManagerProvider);
  }

  @Override
  public void injectMembers(P2pService instance) {
    // Nothing guards the three steps as a unit: if a provider's get throws, the fields before it
    // stay set and the later ones stay unset.
    injectP2pNotificationProvider(instance, p2pNotificationProvider.get());
    injectP2pNotificationIdProvider(instance, p2pNotificationIdProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.p2p.service.P2pService.p2pNotificationProvider")
  public static void injectP2pNotificationProvider(P2pService instance,
      P2pNotificationProvider p2pNotificationProvider) {
    instance.p2pNotificationProvider = p2pNotificationProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.p2p.service.P2pService.p2pNotificationIdProvider")
  public static void injectP2pNotificationIdProvider(P2pService instance,
      P2pNotificationIdProvider p2pNotificationIdProvider) {
    instance.p2pNotificationIdProvider = p2pNotificationIdProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.p2p.service.P2pService.permissionsManager")
  public static void injectPermissionsManager(P2pService instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
