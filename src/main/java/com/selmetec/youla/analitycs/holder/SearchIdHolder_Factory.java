/*
 * Supplies SearchIdHolder objects through Dagger without dependencies; singleton scope is only
 * recorded in the metadata, while get builds a fresh holder each time it runs.
 */
package com.selmetec.youla.analitycs.holder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchIdHolder_Factory implements Factory<SearchIdHolder> {
  @Override
  public SearchIdHolder get() {
    return newInstance();
  }

  public static SearchIdHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchIdHolder newInstance() {
    return new SearchIdHolder();
  }

  // The JVM runs this initialiser once, when create first touches the class, so every create call
  // returns the same factory.
  private static final class InstanceHolder {
    private static final SearchIdHolder_Factory INSTANCE = new SearchIdHolder_Factory();
  }
}
