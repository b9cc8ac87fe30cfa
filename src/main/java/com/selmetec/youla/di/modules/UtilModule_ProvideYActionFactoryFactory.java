/*
 * Supplies a YActionFactory by resolving the Application and handing it to
 * UtilModule.provideYActionFactory. The factory holds only the module and the provider, never a
 * result, so every get call repeats the lookup and the module call.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.utils.yaction.YActionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideYActionFactoryFactory
    implements Factory<YActionFactory> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  public UtilModule_ProvideYActionFactoryFactory(
      UtilModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public YActionFactory get() {
    return provideYActionFactory(module, appProvider.get());
  }

  public static UtilModule_ProvideYActionFactoryFactory create(
      UtilModule module, Provider<Application> appProvider) {
    return new UtilModule_ProvideYActionFactoryFactory(module, appProvider);
  }

  /**
   * If the module method returns null, checkNotNull throws a NullPointerException with this
   * message, so get never returns null.
   */
  public static YActionFactory provideYActionFactory(
      UtilModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideYActionFactory(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
