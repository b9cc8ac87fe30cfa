/*
 * Supplies a NotificationGrouper that UtilModule builds from no inputs; get() simply forwards to
 * the static method.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.notification.NotificationGrouper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideNotificationGrouperFactory
    implements Factory<NotificationGrouper> {
  private final UtilModule module;

  private UtilModule_ProvideNotificationGrouperFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public NotificationGrouper get() {
    return provideNotificationGrouper(module);
  }

  /**
   * The private constructor makes this the only way to get a factory; the module passed in is held
   * for the factory's whole life.
   */
  public static UtilModule_ProvideNotificationGrouperFactory create(UtilModule module) {
    return new UtilModule_ProvideNotificationGrouperFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException rather than reaching the caller.
   */
  public static NotificationGrouper provideNotificationGrouper(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideNotificationGrouper());
  }
}
