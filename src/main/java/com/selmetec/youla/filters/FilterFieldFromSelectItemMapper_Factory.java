/*
 * Dagger factory for FilterFieldFromSelectItemMapper, which takes no dependencies. create() always
 * returns one shared factory, while get() and newInstance() build a new mapper on every call.
 */
package com.selmetec.youla.filters;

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
   * The JVM initialises this holder class, and so INSTANCE, the first time create() reads it, and
   * runs that initialisation once.
   */
  private static final class InstanceHolder {
    private static final FilterFieldFromSelectItemMapper_Factory INSTANCE = new FilterFieldFromSelectItemMapper_Factory();
  }
}
