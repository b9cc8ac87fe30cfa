/*
 * Supplies the NotificationGrouper of ServicesModule: create wraps a module, and get forwards to
 * the static provideLegacyNotificationGrouper, which calls the module's method and checks its
 * result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.notification.NotificationGrouper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the Singleton scope as metadata only; get itself calls the module anew on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideLegacyNotificationGrouperFactory implements Factory<NotificationGrouper> {
  private final ServicesModule module;

  private ServicesModule_ProvideLegacyNotificationGrouperFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public NotificationGrouper get() {
    return provideLegacyNotificationGrouper(module);
  }

  public static ServicesModule_ProvideLegacyNotificationGrouperFactory create(
      ServicesModule module) {
    return new ServicesModule_ProvideLegacyNotificationGrouperFactory(module);
  }

  public static NotificationGrouper provideLegacyNotificationGrouper(ServicesModule instance) {
    // checkNotNullFromProvides throws when the module method returns null, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyNotificationGrouper());
  }
}
