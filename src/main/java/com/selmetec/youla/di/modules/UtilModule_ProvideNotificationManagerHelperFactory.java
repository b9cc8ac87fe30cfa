/*
 * Supplies a NotificationManagerHelper built from the Application and a NotificationGrouper. get
 * resolves the Application first, then the grouper, and passes both to
 * UtilModule.provideNotificationManagerHelper. No instance is cached, so each get call repeats
 * both lookups and the module call.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.features.notification.NotificationGrouper;
import com.selmetec.youla.features.notification.NotificationManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideNotificationManagerHelperFactory
    implements Factory<NotificationManagerHelper> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  /**
   * Provider of the NotificationGrouper that is passed as the second argument to the module
   * method; it is not called until get runs.
   */
  private final Provider<NotificationGrouper> ngProvider;

  public UtilModule_ProvideNotificationManagerHelperFactory(
      UtilModule module,
      Provider<Application> appProvider,
      Provider<NotificationGrouper> ngProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.ngProvider = ngProvider;
  }

  @Override
  public NotificationManagerHelper get() {
    return provideNotificationManagerHelper(
        module, appProvider.get(), ngProvider.get());
  }

  public static UtilModule_ProvideNotificationManagerHelperFactory create(
      UtilModule module,
      Provider<Application> appProvider,
      Provider<NotificationGrouper> ngProvider) {
    return new UtilModule_ProvideNotificationManagerHelperFactory(
        module, appProvider, ngProvider);
  }

  /**
   * If the module method returns null, checkNotNull throws a NullPointerException with this
   * message, so neither this method nor get returns null.
   */
  public static NotificationManagerHelper provideNotificationManagerHelper(
      UtilModule instance, Application application, NotificationGrouper ngp) {
    return Preconditions.checkNotNull(
        instance.provideNotificationManagerHelper(application, ngp),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
