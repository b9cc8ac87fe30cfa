/*
 * Supplies NotificationPermissionAlertWrapperFactory objects, each built around a
 * NotificationPermissionInteractor taken from a stored provider when get runs. No scope is
 * recorded, so each get yields a new wrapper factory.
 */
package com.selmetec.youla.notification.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationPermissionAlertWrapperFactory_Factory implements Factory<NotificationPermissionAlertWrapperFactory> {
  // The interactor's own factory is recorded as singleton. Where the component honours that, every
  // wrapper factory made here shares one interactor.
  private final Provider<NotificationPermissionInteractor> interactorProvider;

  public NotificationPermissionAlertWrapperFactory_Factory(
      Provider<NotificationPermissionInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NotificationPermissionAlertWrapperFactory get() {
    // The interactor is resolved at call time, not when this factory is constructed.
    return newInstance(interactorProvider.get());
  }

  public static NotificationPermissionAlertWrapperFactory_Factory create(
      Provider<NotificationPermissionInteractor> interactorProvider) {
    return new NotificationPermissionAlertWrapperFactory_Factory(interactorProvider);
  }

  // For callers that already hold an interactor and want to bypass the provider.
  public static NotificationPermissionAlertWrapperFactory newInstance(
      NotificationPermissionInteractor interactor) {
    return new NotificationPermissionAlertWrapperFactory(interactor);
  }
}
