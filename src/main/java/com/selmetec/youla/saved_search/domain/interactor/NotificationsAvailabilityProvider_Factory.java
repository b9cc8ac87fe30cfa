/*
 * Supplies NotificationsAvailabilityProvider to Dagger by wrapping a single
 * NotificationManagerCompat provider. create stores that provider. Each get call fetches a manager
 * from it and hands it to newInstance, which builds a new availability provider every time.
 */
package com.selmetec.youla.saved_search.domain.interactor;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsAvailabilityProvider_Factory implements Factory<NotificationsAvailabilityProvider> {
  private final Provider<NotificationManagerCompat> managerProvider;

  private NotificationsAvailabilityProvider_Factory(
      Provider<NotificationManagerCompat> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationsAvailabilityProvider get() {
    // The manager is looked up on every call rather than captured at construction, so whatever
    // instance the provider returns at that moment is used.
    return newInstance(managerProvider.get());
  }

  public static NotificationsAvailabilityProvider_Factory create(
      Provider<NotificationManagerCompat> managerProvider) {
    return new NotificationsAvailabilityProvider_Factory(managerProvider);
  }

  public static NotificationsAvailabilityProvider newInstance(
      NotificationManagerCompat manager) {
    return new NotificationsAvailabilityProvider(manager);
  }
}
