/*
 * Supplies NotificationIntentFactoryImpl objects for Dagger from a single Application provider.
 * get() fetches the Application and passes it to newInstance. Because nothing is cached, every
 * get() call constructs a new intent factory.
 */
package com.selmetec.youla.presentation.notification;

import android.app.Application;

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
    "rawtypes",
    "KotlinInternal"
})
public final class NotificationIntentFactoryImpl_Factory implements Factory<NotificationIntentFactoryImpl> {
  private final Provider<Application> applicationProvider;

  public NotificationIntentFactoryImpl_Factory(Provider<Application> applicationProvider) {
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

  // Can be called directly when an Application is already at hand, bypassing the provider.
  public static NotificationIntentFactoryImpl newInstance(Application application) {
    return new NotificationIntentFactoryImpl(application);
  }
}
