/*
 * Factory for a mapper that needs no dependencies: create returns one shared factory, and get
 * builds a new FilterFieldFromSelectItemMapper on every call.
 */
package com.selmetec.youla.features.dynamic.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterFieldFromSelectItemMapper_Factory implements Factory<FilterFieldFromSelectItemMapper> {
  @Override
  public FilterFieldFromSelectItemMapper get() {
    return newInstance();
  }

  public static FilterFieldFromSelectItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterFieldFromSelectItemMapper newInstance() {
    return new FilterFieldFromSelectItemMapper();
  }

  /**
   * The holder class is loaded only on first use of create, so the shared factory is built then.
   */
  private static final class InstanceHolder {
    private static final FilterFieldFromSelectItemMapper_Factory INSTANCE = new FilterFieldFromSelectItemMapper_Factory();
  }
}
