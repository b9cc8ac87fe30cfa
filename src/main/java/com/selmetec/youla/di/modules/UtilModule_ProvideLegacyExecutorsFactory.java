/*
 * Dagger factory for the legacy YExecutors. It reads the Application, an Executor and a
 * SchedulersFactory from their providers on each get and hands them to
 * UtilModule.provideLegacyExecutors. The static method also lets generated component code call the
 * module without building a factory. The Singleton scope is only recorded as metadata.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.concurrent.Executor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideLegacyExecutorsFactory implements Factory<YExecutors> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  // This is an unqualified Executor binding, so exactly one Executor binding must exist in the
  // graph for this to resolve.
  private final Provider<Executor> executorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private UtilModule_ProvideLegacyExecutorsFactory(UtilModule module,
      Provider<Application> applicationProvider, Provider<Executor> executorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.executorProvider = executorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public YExecutors get() {
    // The arguments are read in the same order as the module method's parameters: application,
    // executor, schedulers.
    return provideLegacyExecutors(module, applicationProvider.get(), executorProvider.get(), schedulersFactoryProvider.get());
  }

  public static UtilModule_ProvideLegacyExecutorsFactory create(UtilModule module,
      Provider<Application> applicationProvider, Provider<Executor> executorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new UtilModule_ProvideLegacyExecutorsFactory(module, applicationProvider, executorProvider, schedulersFactoryProvider);
  }

  public static YExecutors provideLegacyExecutors(UtilModule instance, Application application,
      Executor executor, SchedulersFactory schedulersFactory) {
    // A null result throws a NullPointerException here, so every consumer of YExecutors gets a
    // non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyExecutors(application, executor, schedulersFactory));
  }
}
