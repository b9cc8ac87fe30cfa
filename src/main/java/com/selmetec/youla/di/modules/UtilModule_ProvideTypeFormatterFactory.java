/*
 * Supplies the Formatter that UtilModule builds from the Application; get() resolves the
 * Application and forwards to the static provideTypeFormatter.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.utils.Formatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded as metadata only; no Formatter is held here, so each get() reaches the
 * module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideTypeFormatterFactory implements Factory<Formatter> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private UtilModule_ProvideTypeFormatterFactory(
      UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Formatter get() {
    return provideTypeFormatter(module, applicationProvider.get());
  }

  public static UtilModule_ProvideTypeFormatterFactory create(
      UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideTypeFormatterFactory(module, applicationProvider);
  }

  /**
   * The static form lets a caller with a module and an Application skip the factory; a null result
   * throws NullPointerException.
   */
  public static Formatter provideTypeFormatter(UtilModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTypeFormatter(application));
  }
}
