/*
 * Supplies the ServiceThread from UtilModule, which needs no inputs; the executors factory in this
 * package takes a ServiceThread provider as one of its four inputs.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.utils.rx.ServiceThread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideServiceThreadFactory implements Factory<ServiceThread> {
  private final UtilModule module;

  private UtilModule_ProvideServiceThreadFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public ServiceThread get() {
    return provideServiceThread(module);
  }

  public static UtilModule_ProvideServiceThreadFactory create(UtilModule module) {
    return new UtilModule_ProvideServiceThreadFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null; no thread is stored here, so each call
   * asks the module again.
   */
  public static ServiceThread provideServiceThread(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceThread());
  }
}
