/*
 * Builds NotificationPermissionAlertWrapperFactory objects for Dagger from a single interactor
 * dependency. The component calls create once with a provider. Then get resolves the interactor
 * and hands it to newInstance, which runs the constructor.
 */
package com.selmetec.youla.features.notification.permission;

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
public final class NotificationPermissionAlertWrapperFactory_Factory implements Factory<NotificationPermissionAlertWrapperFactory> {
  // Held unresolved, so the interactor is looked up only when get runs, not when this factory is
  // built.
  private final Provider<NotificationPermissionInteractor> interactorProvider;

  private NotificationPermissionAlertWrapperFactory_Factory(
      Provider<NotificationPermissionInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NotificationPermissionAlertWrapperFactory get() {
    // Nothing is cached here: each call resolves the provider again and builds a fresh wrapper
    // factory.
    return newInstance(interactorProvider.get());
  }

  public static NotificationPermissionAlertWrapperFactory_Factory create(
      Provider<NotificationPermissionInteractor> interactorProvider) {
    return new NotificationPermissionAlertWrapperFactory_Factory(interactorProvider);
  }

  public static NotificationPermissionAlertWrapperFactory newInstance(
      NotificationPermissionInteractor interactor) {
    return new NotificationPermissionAlertWrapperFactory(interactor);
  }
}
