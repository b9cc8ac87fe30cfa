/*
 * Builds AdapterItemAsyncDiffConfig objects. get() asks the stored provider for an Executor and
 * passes it to newInstance, which calls the constructor, so every get() yields a new config and
 * nothing is cached here.
 */
package com.selmetec.youla.presentation.adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdapterItemAsyncDiffConfig_Factory implements Factory<AdapterItemAsyncDiffConfig> {
  private final Provider<Executor> executorProvider;

  private AdapterItemAsyncDiffConfig_Factory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public AdapterItemAsyncDiffConfig get() {
    return newInstance(executorProvider.get());
  }

  public static AdapterItemAsyncDiffConfig_Factory create(Provider<Executor> executorProvider) {
    return new AdapterItemAsyncDiffConfig_Factory(executorProvider);
  }

  /**
   * Skips the provider, letting a caller build a config from an executor it already holds.
   */
  public static AdapterItemAsyncDiffConfig newInstance(Executor executor) {
    return new AdapterItemAsyncDiffConfig(executor);
  }
}
