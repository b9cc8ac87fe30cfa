/*
 * Supplies a SupportHelper by resolving an Application and a SupportLinkProvider from their
 * providers and passing them to the static UtilStaticModule.provideSupportHelper. No module
 * instance is needed, so the factory holds only the two providers given to create.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilStaticModule_ProvideSupportHelperFactory implements Factory<SupportHelper> {
  private final Provider<Application> appProvider;

  private final Provider<SupportLinkProvider> supportLinkProvider;

  public UtilStaticModule_ProvideSupportHelperFactory(
      Provider<Application> appProvider, Provider<SupportLinkProvider> supportLinkProvider) {
    this.appProvider = appProvider;
    this.supportLinkProvider = supportLinkProvider;
  }

  @Override
  public SupportHelper get() {
    // Resolution order is the application first, then the link provider; each get call resolves
    // both again.
    return provideSupportHelper(appProvider.get(), supportLinkProvider.get());
  }

  public static UtilStaticModule_ProvideSupportHelperFactory create(
      Provider<Application> appProvider, Provider<SupportLinkProvider> supportLinkProvider) {
    return new UtilStaticModule_ProvideSupportHelperFactory(appProvider, supportLinkProvider);
  }

  /**
   * Usable directly with values already in hand; get goes through here too, so both paths share
   * the null check.
   */
  public static SupportHelper provideSupportHelper(Application app,
      SupportLinkProvider supportLinkProvider) {
    // A null from the module method ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        UtilStaticModule.provideSupportHelper(app, supportLinkProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
