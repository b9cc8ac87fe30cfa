/*
 * Supplies a MessengerTooltipProvider that MessengerModule builds from an AppAlertManager. Build
 * the factory with the constructor or create(). get() then resolves the AppAlertManager on each
 * call and sends it through the static method. That method makes the module call and rejects a
 * null result with a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.messenger.providers.MessengerTooltipProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerTooltipProviderFactory implements Factory<MessengerTooltipProvider> {
  private final MessengerModule module;

  /**
   * Resolved per get() and never at construction, so the factory holds no AppAlertManager itself.
   */
  private final Provider<AppAlertManager> appAlertManagerProvider;

  public MessengerModule_ProvideMessengerTooltipProviderFactory(MessengerModule module,
      Provider<AppAlertManager> appAlertManagerProvider) {
    this.module = module;
    this.appAlertManagerProvider = appAlertManagerProvider;
  }

  @Override
  public MessengerTooltipProvider get() {
    // No result is kept, so repeated calls each reach the module.
    return provideMessengerTooltipProvider(module, appAlertManagerProvider.get());
  }

  public static MessengerModule_ProvideMessengerTooltipProviderFactory create(
      MessengerModule module,
      Provider<AppAlertManager> appAlertManagerProvider) {
    return new MessengerModule_ProvideMessengerTooltipProviderFactory(module, appAlertManagerProvider);
  }

  public static MessengerTooltipProvider provideMessengerTooltipProvider(
      MessengerModule instance, AppAlertManager appAlertManager) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMessengerTooltipProvider(appAlertManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
