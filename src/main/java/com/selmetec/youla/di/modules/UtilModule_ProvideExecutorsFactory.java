/*
 * Builds the YExecutors bundle from four inputs: the Application, a plain Executor, a
 * SchedulersFactory and a ServiceThread. get() pulls each input from its provider in that order,
 * then passes them with the module to the static provideExecutors, which calls UtilModule and
 * rejects a null result. The factory holds only the module and the four providers and caches
 * nothing itself, so the Singleton scope noted on the class is not enforced here.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.ServiceThread;
import com.selmetec.youla.base.utils.rx.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideExecutorsFactory implements Factory<YExecutors> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ServiceThread> serviceThreadProvider;

  private UtilModule_ProvideExecutorsFactory(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<Executor> executorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ServiceThread> serviceThreadProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.executorProvider = executorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.serviceThreadProvider = serviceThreadProvider;
  }

  @Override
  public YExecutors get() {
    // Each provider's get() runs here in argument order, so a provider that builds its value on
    // demand does so on every call of this method.
    return provideExecutors(
        module,
        applicationProvider.get(),
        executorProvider.get(),
        schedulersFactoryProvider.get(),
        serviceThreadProvider.get());
  }

  public static UtilModule_ProvideExecutorsFactory create(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<Executor> executorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ServiceThread> serviceThreadProvider) {
    return new UtilModule_ProvideExecutorsFactory(
        module, applicationProvider, executorProvider, schedulersFactoryProvider, serviceThreadProvider);
  }

  /**
   * A null return from the module ends in a NullPointerException from checkNotNullFromProvides
   * rather than a null YExecutors reaching the caller.
   */
  public static YExecutors provideExecutors(
      UtilModule instance,
      Application application,
      Executor executor,
      SchedulersFactory schedulersFactory,
      ServiceThread serviceThread) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideExecutors(application, executor, schedulersFactory, serviceThread));
  }
}
