/*
 * Supplies a YVerificationController that the held UtilModule builds from the Application. Each
 * get() resolves the Application through its provider and goes through the static
 * provideYVerificationController. That static method calls the module and refuses a null
 * controller.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.auth.model.YVerificationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideYVerificationControllerFactory implements Factory<YVerificationController> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  public UtilModule_ProvideYVerificationControllerFactory(UtilModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public YVerificationController get() {
    return provideYVerificationController(module, appProvider.get());
  }

  public static UtilModule_ProvideYVerificationControllerFactory create(UtilModule module,
      Provider<Application> appProvider) {
    return new UtilModule_ProvideYVerificationControllerFactory(module, appProvider);
  }

  public static YVerificationController provideYVerificationController(UtilModule instance,
      Application app) {
    // A non-null controller is returned unchanged; null raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideYVerificationController(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
