/*
 * Dagger factory that builds a NotificationIntentFactoryImpl from the Application. get() reads the
 * provider and passes the value to newInstance, so each call makes a new intent factory. Nothing
 * is cached and no scope is recorded.
 */
package com.selmetec.youla.features.notification;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationIntentFactoryImpl_Factory implements Factory<NotificationIntentFactoryImpl> {
  private final Provider<Application> applicationProvider;

  /**
   * Private, so instances come only from create.
   */
  private NotificationIntentFactoryImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationIntentFactoryImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static NotificationIntentFactoryImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new NotificationIntentFactoryImpl_Factory(applicationProvider);
  }

  public static NotificationIntentFactoryImpl newInstance(Application application) {
    return new NotificationIntentFactoryImpl(application);
  }
}
