/*
 * Dagger factory that supplies a FileLogger made by the companion object of AnalyticModule from
 * the Application. get() pulls the Application from its provider on each call and passes it to the
 * static provideFileLogger, which delegates to the module.
 */
package com.selmetec.youla.analitycs.impl.di;

import android.app.Application;

import com.selmetec.youla.analitycs.impl.FileLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticModule_Companion_ProvideFileLoggerFactory implements Factory<FileLogger> {
  private final Provider<Application> applicationProvider;

  private AnalyticModule_Companion_ProvideFileLoggerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileLogger get() {
    // Nothing is cached here; each call asks the module again, despite the singleton scope
    // metadata.
    return provideFileLogger(applicationProvider.get());
  }

  public static AnalyticModule_Companion_ProvideFileLoggerFactory create(
      Provider<Application> applicationProvider) {
    return new AnalyticModule_Companion_ProvideFileLoggerFactory(applicationProvider);
  }

  public static FileLogger provideFileLogger(Application application) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // logger.
    return Preconditions.checkNotNullFromProvides(AnalyticModule.Companion.provideFileLogger(application));
  }
}
