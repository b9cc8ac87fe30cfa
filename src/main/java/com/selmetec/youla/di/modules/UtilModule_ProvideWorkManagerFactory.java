/*
 * Builds a WorkManager through UtilModule from the application and a WorkerFactory. get() resolves
 * the application first and the worker factory second, then passes both, with the module, to the
 * static provideWorkManager. That method throws if the module returns null instead of a manager.
 * Callers that already hold the two values can use the static method and skip the providers.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import androidx.work.WorkManager;

import com.selmetec.youla.base.push.service.WorkerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<WorkerFactory> workerFactoryProvider;

  private UtilModule_ProvideWorkManagerFactory(UtilModule module,
      Provider<Application> applicationProvider, Provider<WorkerFactory> workerFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  @Override
  public WorkManager get() {
    // Each get() asks both providers again and calls the module again. The Singleton scope above
    // is metadata only and adds no caching in this class.
    return provideWorkManager(module, applicationProvider.get(), workerFactoryProvider.get());
  }

  public static UtilModule_ProvideWorkManagerFactory create(UtilModule module,
      Provider<Application> applicationProvider, Provider<WorkerFactory> workerFactoryProvider) {
    return new UtilModule_ProvideWorkManagerFactory(module, applicationProvider, workerFactoryProvider);
  }

  public static WorkManager provideWorkManager(UtilModule module, Application application,
      WorkerFactory workerFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideWorkManager(application, workerFactory));
  }
}
