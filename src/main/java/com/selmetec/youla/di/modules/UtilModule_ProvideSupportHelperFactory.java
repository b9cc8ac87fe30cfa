/*
 * Supplies a SupportHelper by resolving the Application from its provider and passing it to
 * UtilModule.provideSupportHelper. No result is kept, so each get call runs the lookup and the
 * module method again.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.utils.SupportHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideSupportHelperFactory
    implements Factory<SupportHelper> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  public UtilModule_ProvideSupportHelperFactory(
      UtilModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SupportHelper get() {
    return provideSupportHelper(module, appProvider.get());
  }

  public static UtilModule_ProvideSupportHelperFactory create(
      UtilModule module, Provider<Application> appProvider) {
    return new UtilModule_ProvideSupportHelperFactory(module, appProvider);
  }

  /**
   * A null from the module method is turned into a NullPointerException carrying the message
   * instead of being returned.
   */
  public static SupportHelper provideSupportHelper(
      UtilModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.provideSupportHelper(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
