/*
 * Assembles the ActionFactory by gathering seven more specific action factories from their
 * providers and passing them, in a fixed order, to the module's provideActionFactory, which
 * decides how they are combined. create captures the module and the seven providers. Because no
 * scope is recorded and the factory keeps nothing between calls, each get() resolves all seven
 * again and calls the module again. A null result from the module becomes an exception instead of
 * being injected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.appactions.factory.AppActionFactory;
import com.selmetec.youla.appactions.factory.delegate.VasActionFactory;
import com.selmetec.youla.base.action.api.ActionFactory;
import com.selmetec.youla.impl.internal.domain.FilterActionFactory;
import com.selmetec.youla.profileconfirmation.domain.factory.ProfileConfirmationActionFactory;
import com.selmetec.youla.tariff.domain.factory.TariffActionFactory;
import com.selmetec.youla.tariff.domain.factory.UserSettingsActionFactory;
import com.selmetec.youla.webview.action.WebViewUrlActionFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesModule_ProvideActionFactoryFactory implements Factory<ActionFactory> {
  /**
   * The module whose provideActionFactory builds the combined factory; the same instance serves
   * every call.
   */
  private final ServicesModule module;

  /**
   * Providers are held instead of values, so no dependency is resolved until get() runs.
   */
  private final Provider<ProfileConfirmationActionFactory> profileConfirmationActionFactoryProvider;

  private final Provider<FilterActionFactory> filterActionFactoryProvider;

  private final Provider<VasActionFactory> vasActionFactoryProvider;

  private final Provider<AppActionFactory> appActionFactoryProvider;

  private final Provider<TariffActionFactory> tariffActionFactoryProvider;

  private final Provider<WebViewUrlActionFactory> webViewUrlActionFactoryProvider;

  private final Provider<UserSettingsActionFactory> userSettingsActionFactoryProvider;

  /**
   * Private, so the only way to get an instance is create, which takes the same arguments in the
   * same order.
   */
  private ServicesModule_ProvideActionFactoryFactory(ServicesModule module,
      Provider<ProfileConfirmationActionFactory> profileConfirmationActionFactoryProvider,
      Provider<FilterActionFactory> filterActionFactoryProvider,
      Provider<VasActionFactory> vasActionFactoryProvider,
      Provider<AppActionFactory> appActionFactoryProvider,
      Provider<TariffActionFactory> tariffActionFactoryProvider,
      Provider<WebViewUrlActionFactory> webViewUrlActionFactoryProvider,
      Provider<UserSettingsActionFactory> userSettingsActionFactoryProvider) {
    this.module = module;
    this.profileConfirmationActionFactoryProvider = profileConfirmationActionFactoryProvider;
    this.filterActionFactoryProvider = filterActionFactoryProvider;
    this.vasActionFactoryProvider = vasActionFactoryProvider;
    this.appActionFactoryProvider = appActionFactoryProvider;
    this.tariffActionFactoryProvider = tariffActionFactoryProvider;
    this.webViewUrlActionFactoryProvider = webViewUrlActionFactoryProvider;
    this.userSettingsActionFactoryProvider = userSettingsActionFactoryProvider;
  }

  @Override
  public ActionFactory get() {
    // All seven providers are queried on every call, in argument order, even if the module ends up
    // using only some of them. An exception from an earlier provider stops the later ones from
    // being queried.
    return provideActionFactory(module, profileConfirmationActionFactoryProvider.get(), filterActionFactoryProvider.get(), vasActionFactoryProvider.get(), appActionFactoryProvider.get(), tariffActionFactoryProvider.get(), webViewUrlActionFactoryProvider.get(), userSettingsActionFactoryProvider.get());
  }

  public static ServicesModule_ProvideActionFactoryFactory create(ServicesModule module,
      Provider<ProfileConfirmationActionFactory> profileConfirmationActionFactoryProvider,
      Provider<FilterActionFactory> filterActionFactoryProvider,
      Provider<VasActionFactory> vasActionFactoryProvider,
      Provider<AppActionFactory> appActionFactoryProvider,
      Provider<TariffActionFactory> tariffActionFactoryProvider,
      Provider<WebViewUrlActionFactory> webViewUrlActionFactoryProvider,
      Provider<UserSettingsActionFactory> userSettingsActionFactoryProvider) {
    return new ServicesModule_ProvideActionFactoryFactory(module, profileConfirmationActionFactoryProvider, filterActionFactoryProvider, vasActionFactoryProvider, appActionFactoryProvider, tariffActionFactoryProvider, webViewUrlActionFactoryProvider, userSettingsActionFactoryProvider);
  }

  /**
   * A static entry point for callers that already hold the seven resolved factories; it skips the
   * providers and goes straight to the module method.
   */
  public static ActionFactory provideActionFactory(ServicesModule module,
      ProfileConfirmationActionFactory profileConfirmationActionFactory,
      FilterActionFactory filterActionFactory, VasActionFactory vasActionFactory,
      AppActionFactory appActionFactory, TariffActionFactory tariffActionFactory,
      WebViewUrlActionFactory webViewUrlActionFactory,
      UserSettingsActionFactory userSettingsActionFactory) {
    // If the module returns null, a NullPointerException is thrown here, so injection sites never
    // see a null ActionFactory.
    return Preconditions.checkNotNullFromProvides(module.provideActionFactory(profileConfirmationActionFactory, filterActionFactory, vasActionFactory, appActionFactory, tariffActionFactory, webViewUrlActionFactory, userSettingsActionFactory));
  }
}
