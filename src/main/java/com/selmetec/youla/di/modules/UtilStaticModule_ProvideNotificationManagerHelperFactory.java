/*
 * Builds a NotificationManagerHelper from the application and two deferred dependencies, a
 * NotificationGrouper and a PermissionsManager. Unlike the application, those two are passed to
 * the module as providers rather than as resolved values, so the helper decides when, or whether,
 * to obtain them. get() resolves only the application, then calls the static method, which throws
 * if the module returns null.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.features.notification.NotificationGrouper;
import com.selmetec.youla.features.notification.NotificationManagerHelper;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvideNotificationManagerHelperFactory implements Factory<NotificationManagerHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationGrouper> notificationGrouperProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private UtilStaticModule_ProvideNotificationManagerHelperFactory(
      Provider<Application> applicationProvider,
      Provider<NotificationGrouper> notificationGrouperProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationGrouperProvider = notificationGrouperProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public NotificationManagerHelper get() {
    // Passing the Provider objects compiles because dagger.internal.Provider is a subtype of
    // javax.inject.Provider, which the static method's parameter types require. Resolving them
    // here instead would build both objects whenever a helper is created.
    return provideNotificationManagerHelper(applicationProvider.get(), notificationGrouperProvider, permissionsManagerProvider);
  }

  public static UtilStaticModule_ProvideNotificationManagerHelperFactory create(
      Provider<Application> applicationProvider,
      Provider<NotificationGrouper> notificationGrouperProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new UtilStaticModule_ProvideNotificationManagerHelperFactory(applicationProvider, notificationGrouperProvider, permissionsManagerProvider);
  }

  /**
   * This method takes javax.inject providers, so a caller may pass any such provider, not only the
   * internal type held in the fields.
   */
  public static NotificationManagerHelper provideNotificationManagerHelper(Application application,
      javax.inject.Provider<NotificationGrouper> notificationGrouperProvider,
      javax.inject.Provider<PermissionsManager> permissionsManagerProvider) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideNotificationManagerHelper(application, notificationGrouperProvider, permissionsManagerProvider));
  }
}
