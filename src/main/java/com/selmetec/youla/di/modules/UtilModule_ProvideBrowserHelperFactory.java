/*
 * Supplies a BrowserHelper by resolving the Application from its provider and passing it to
 * UtilModule.provideBrowserHelper. The factory keeps no result, so each get call runs the lookup
 * and the module method again.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.network.BrowserHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideBrowserHelperFactory
    implements Factory<BrowserHelper> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  public UtilModule_ProvideBrowserHelperFactory(
      UtilModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public BrowserHelper get() {
    return provideBrowserHelper(module, appProvider.get());
  }

  public static UtilModule_ProvideBrowserHelperFactory create(
      UtilModule module, Provider<Application> appProvider) {
    return new UtilModule_ProvideBrowserHelperFactory(module, appProvider);
  }

  /**
   * A null from the module method is turned into a NullPointerException carrying the message
   * instead of being returned.
   */
  public static BrowserHelper provideBrowserHelper(
      UtilModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.provideBrowserHelper(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
