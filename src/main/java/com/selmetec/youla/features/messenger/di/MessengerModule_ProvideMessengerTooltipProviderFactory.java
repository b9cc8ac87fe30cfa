/*
 * Supplies a MessengerTooltipProvider by fetching an AppAlertManager and passing it to
 * MessengerModule.provideMessengerTooltipProvider. The private constructor leaves create as the
 * only entry point. get resolves the AppAlertManager on every call, and the static helper calls
 * the module and rejects a null result.
 */
package com.selmetec.youla.features.messenger.di;

import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.messenger.providers.MessengerTooltipProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerModule_ProvideMessengerTooltipProviderFactory implements Factory<MessengerTooltipProvider> {
  private final MessengerModule module;

  /**
   * Read only inside get, so building the factory does not request an AppAlertManager.
   */
  private final Provider<AppAlertManager> appAlertManagerProvider;

  private MessengerModule_ProvideMessengerTooltipProviderFactory(MessengerModule module,
      Provider<AppAlertManager> appAlertManagerProvider) {
    this.module = module;
    this.appAlertManagerProvider = appAlertManagerProvider;
  }

  @Override
  public MessengerTooltipProvider get() {
    // The dependency is fetched first, then passed on, so an exception from its provider stops the
    // module call.
    return provideMessengerTooltipProvider(module, appAlertManagerProvider.get());
  }

  public static MessengerModule_ProvideMessengerTooltipProviderFactory create(
      MessengerModule module, Provider<AppAlertManager> appAlertManagerProvider) {
    return new MessengerModule_ProvideMessengerTooltipProviderFactory(module, appAlertManagerProvider);
  }

  public static MessengerTooltipProvider provideMessengerTooltipProvider(MessengerModule instance,
      AppAlertManager appAlertManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerTooltipProvider(appAlertManager));
  }
}
