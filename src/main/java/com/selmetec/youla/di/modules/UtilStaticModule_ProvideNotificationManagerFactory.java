/*
 * Supplies the platform NotificationManager for the Application through
 * UtilStaticModule.provideNotificationManager. get() resolves the application from its provider
 * and delegates to the static helper. The helper's null check makes a missing manager an exception
 * at injection time.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Application> applicationProvider;

  private UtilStaticModule_ProvideNotificationManagerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    // The factory is unscoped and keeps no result, so each call resolves the application and asks
    // the module again.
    return provideNotificationManager(applicationProvider.get());
  }

  public static UtilStaticModule_ProvideNotificationManagerFactory create(Provider<Application> applicationProvider) {
    return new UtilStaticModule_ProvideNotificationManagerFactory(applicationProvider);
  }

  public static NotificationManager provideNotificationManager(Application application) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideNotificationManager(application));
  }
}
