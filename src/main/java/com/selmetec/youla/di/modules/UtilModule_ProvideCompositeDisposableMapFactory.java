/*
 * Provides CompositeDisposablesMap through UtilModule with no dependencies. get() delegates to the
 * static provideCompositeDisposableMap, which calls the module and throws a NullPointerException
 * on a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.utils.rx.CompositeDisposablesMap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With no scope recorded, each get() triggers a new module call, so a holder that wants one map
 * for its lifetime must keep the instance itself.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideCompositeDisposableMapFactory implements Factory<CompositeDisposablesMap> {
  private final UtilModule module;

  private UtilModule_ProvideCompositeDisposableMapFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposablesMap get() {
    return provideCompositeDisposableMap(module);
  }

  public static UtilModule_ProvideCompositeDisposableMapFactory create(UtilModule module) {
    return new UtilModule_ProvideCompositeDisposableMapFactory(module);
  }

  public static CompositeDisposablesMap provideCompositeDisposableMap(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposableMap());
  }
}
