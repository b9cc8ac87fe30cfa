/*
 * Builds AdapterItemAsyncDiffConfig instances from an Executor binding. get() takes the current
 * Executor from executorProvider and hands it to newInstance. create() builds the factory and
 * newInstance builds the object directly, so component code can skip get().
 */
package com.selmetec.youla.adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdapterItemAsyncDiffConfig_Factory implements Factory<AdapterItemAsyncDiffConfig> {
  private final Provider<Executor> executorProvider;

  public AdapterItemAsyncDiffConfig_Factory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public AdapterItemAsyncDiffConfig get() {
    // The Executor returned at this moment is the one passed to the new config, so with an
    // unscoped Executor binding each config may receive a different executor.
    return newInstance(executorProvider.get());
  }

  public static AdapterItemAsyncDiffConfig_Factory create(Provider<Executor> executorProvider) {
    return new AdapterItemAsyncDiffConfig_Factory(executorProvider);
  }

  public static AdapterItemAsyncDiffConfig newInstance(Executor executor) {
    return new AdapterItemAsyncDiffConfig(executor);
  }
}
