/*
 * Supplies FastFiltersFragmentProviderImpl objects through Dagger's Factory interface. create
 * returns one shared factory, while get and newInstance each build a new object and cache nothing.
 */
package com.selmetec.youla.impl.internal.presentation.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FastFiltersFragmentProviderImpl_Factory implements Factory<FastFiltersFragmentProviderImpl> {
  @Override
  public FastFiltersFragmentProviderImpl get() {
    return newInstance();
  }

  public static FastFiltersFragmentProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FastFiltersFragmentProviderImpl newInstance() {
    return new FastFiltersFragmentProviderImpl();
  }

  /**
   * The holder class is loaded only on first access, so INSTANCE is built once, lazily, and class
   * initialization rules make that thread-safe.
   */
  private static final class InstanceHolder {
    static final FastFiltersFragmentProviderImpl_Factory INSTANCE = new FastFiltersFragmentProviderImpl_Factory();
  }
}
