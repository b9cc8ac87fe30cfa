/*
 * Supplies NotificationChannelsInitializer objects built around a NotificationManagerHelper. The
 * helper provider is captured once in create. Each get asks it for a helper and passes it to
 * newInstance, which constructs a new initializer. Whether the helper itself is shared depends on
 * how that provider is bound.
 */
package com.selmetec.youla.appinitializers;

import com.selmetec.youla.features.notification.NotificationManagerHelper;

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
public final class NotificationChannelsInitializer_Factory implements Factory<NotificationChannelsInitializer> {
  private final Provider<NotificationManagerHelper> helperProvider;

  private NotificationChannelsInitializer_Factory(Provider<NotificationManagerHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public NotificationChannelsInitializer get() {
    // Resolves the helper on each call rather than when the factory is constructed.
    return newInstance(helperProvider.get());
  }

  public static NotificationChannelsInitializer_Factory create(
      Provider<NotificationManagerHelper> helperProvider) {
    return new NotificationChannelsInitializer_Factory(helperProvider);
  }

  public static NotificationChannelsInitializer newInstance(NotificationManagerHelper helper) {
    return new NotificationChannelsInitializer(helper);
  }
}
