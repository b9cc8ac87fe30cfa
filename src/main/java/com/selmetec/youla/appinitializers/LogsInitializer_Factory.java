/*
 * Creates LogsInitializer objects from a provided list of Timber trees. create wraps the list
 * provider. Every get call fetches the list from it and hands it to a new initializer through
 * newInstance, so the factory keeps neither an initializer nor a list.
 */
package com.selmetec.youla.appinitializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import timber.log.Timber;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogsInitializer_Factory implements Factory<LogsInitializer> {
  private final Provider<List<Timber.Tree>> treeListProvider;

  private LogsInitializer_Factory(Provider<List<Timber.Tree>> treeListProvider) {
    this.treeListProvider = treeListProvider;
  }

  @Override
  public LogsInitializer get() {
    return newInstance(treeListProvider.get());
  }

  public static LogsInitializer_Factory create(Provider<List<Timber.Tree>> treeListProvider) {
    return new LogsInitializer_Factory(treeListProvider);
  }

  // Does no check on the list, so an empty list still yields an initializer.
  public static LogsInitializer newInstance(List<Timber.Tree> treeList) {
    return new LogsInitializer(treeList);
  }
}
