/*
 * Creates the SchedulersFactory from an Executor by calling provideSchedulersFactory on the
 * module's static INSTANCE, so no module object is stored or passed in. get fetches the executor
 * from its provider and runs the module method each time. The Singleton metadata only records the
 * scope; caching is left to the component.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;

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
public final class SchedulersFactoryModule_ProvideSchedulersFactoryFactory implements Factory<SchedulersFactory> {
  private final Provider<Executor> executorProvider;

  private SchedulersFactoryModule_ProvideSchedulersFactoryFactory(
      Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public SchedulersFactory get() {
    return provideSchedulersFactory(executorProvider.get());
  }

  public static SchedulersFactoryModule_ProvideSchedulersFactoryFactory create(
      Provider<Executor> executorProvider) {
    return new SchedulersFactoryModule_ProvideSchedulersFactoryFactory(executorProvider);
  }

  public static SchedulersFactory provideSchedulersFactory(Executor executor) {
    // Going through INSTANCE is why neither create nor the constructor takes a module argument; a
    // null result still throws here.
    return Preconditions.checkNotNullFromProvides(SchedulersFactoryModule.INSTANCE.provideSchedulersFactory(executor));
  }
}
