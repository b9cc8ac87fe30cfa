/*
 * Supplies a FileLogger made by the held UtilModule from the Application. get() looks up the
 * Application through its provider on every call and defers to the static provideFileLogger, which
 * rejects a null logger.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.FileLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideFileLoggerFactory implements Factory<FileLogger> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  public UtilModule_ProvideFileLoggerFactory(UtilModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public FileLogger get() {
    return provideFileLogger(module, appProvider.get());
  }

  public static UtilModule_ProvideFileLoggerFactory create(UtilModule module,
      Provider<Application> appProvider) {
    return new UtilModule_ProvideFileLoggerFactory(module, appProvider);
  }

  public static FileLogger provideFileLogger(UtilModule instance, Application app) {
    // A null logger from the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFileLogger(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
