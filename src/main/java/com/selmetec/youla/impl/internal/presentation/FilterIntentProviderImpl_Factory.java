/*
 * Supplies FilterIntentProviderImpl instances, which take no constructor arguments. get()
 * delegates to newInstance, and create() hands out one shared factory object.
 */
package com.selmetec.youla.impl.internal.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterIntentProviderImpl_Factory implements Factory<FilterIntentProviderImpl> {
  @Override
  public FilterIntentProviderImpl get() {
    return newInstance();
  }

  public static FilterIntentProviderImpl_Factory create() {
    // INSTANCE is assigned when InstanceHolder is first loaded, so the shared factory is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static FilterIntentProviderImpl newInstance() {
    return new FilterIntentProviderImpl();
  }

  private static final class InstanceHolder {
    private static final FilterIntentProviderImpl_Factory INSTANCE = new FilterIntentProviderImpl_Factory();
  }
}
