/*
 * Builds a YSupportHelper from the application and a SupportLinkProvider by calling
 * ServicesModule.provideSupportHelper, and resolves both providers again on every get.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.providers.YSupportHelper;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideSupportHelperFactory implements Factory<YSupportHelper> {
  private final ServicesModule module;

  private final Provider<Application> appProvider;

  /**
   * Unlike the other fields, this provider's name omits the word "Provider"; it supplies
   * SupportLinkProvider instances.
   */
  private final Provider<SupportLinkProvider> supportLinkProvider;

  public ServicesModule_ProvideSupportHelperFactory(
      ServicesModule module,
      Provider<Application> appProvider,
      Provider<SupportLinkProvider> supportLinkProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.supportLinkProvider = supportLinkProvider;
  }

  @Override
  public YSupportHelper get() {
    // appProvider is resolved before supportLinkProvider, which matches the parameter order of
    // provideSupportHelper.
    return provideSupportHelper(module, appProvider.get(), supportLinkProvider.get());
  }

  public static ServicesModule_ProvideSupportHelperFactory create(
      ServicesModule module,
      Provider<Application> appProvider,
      Provider<SupportLinkProvider> supportLinkProvider) {
    // Static shortcut for the constructor with the same three arguments.
    return new ServicesModule_ProvideSupportHelperFactory(module, appProvider, supportLinkProvider);
  }

  public static YSupportHelper provideSupportHelper(
      ServicesModule instance, Application app, SupportLinkProvider supportLinkProvider) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSupportHelper(app, supportLinkProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
