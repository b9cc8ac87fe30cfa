/*
 * Supplies a NotificationManagerCompat for the Application through the static
 * UtilStaticModule.provideNotificationManagerCompat. The factory keeps only the application
 * provider. get() resolves it and delegates. The static helper checks the module's result for
 * null, so a failed lookup throws here instead of surfacing when a notification is posted.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final Provider<Application> applicationProvider;

  private UtilStaticModule_ProvideNotificationManagerCompatFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // Nothing is stored, so every call resolves the application and runs the module method again.
    return provideNotificationManagerCompat(applicationProvider.get());
  }

  public static UtilStaticModule_ProvideNotificationManagerCompatFactory create(Provider<Application> applicationProvider) {
    return new UtilStaticModule_ProvideNotificationManagerCompatFactory(applicationProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(Application application) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideNotificationManagerCompat(application));
  }
}
