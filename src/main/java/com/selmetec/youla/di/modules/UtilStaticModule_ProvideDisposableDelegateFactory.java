/*
 * Supplies a DisposableDelegate from UtilStaticModule.provideDisposableDelegate, with a null
 * check. It has no inputs, so create() returns a single shared factory instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.presentation.delegate.DisposableDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvideDisposableDelegateFactory implements Factory<DisposableDelegate> {
  @Override
  public DisposableDelegate get() {
    // The factory is unscoped and keeps nothing, so every get() asks the module for a delegate
    // again. Whether callers share one delegate depends on the module method.
    return provideDisposableDelegate();
  }

  public static UtilStaticModule_ProvideDisposableDelegateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisposableDelegate provideDisposableDelegate() {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideDisposableDelegate());
  }

  private static final class InstanceHolder {
    static final UtilStaticModule_ProvideDisposableDelegateFactory INSTANCE = new UtilStaticModule_ProvideDisposableDelegateFactory();
  }
}
