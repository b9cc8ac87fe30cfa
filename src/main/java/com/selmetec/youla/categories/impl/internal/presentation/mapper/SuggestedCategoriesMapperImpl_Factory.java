/*
 * Supplies SuggestedCategoriesMapperImpl objects, which need no dependencies: one shared factory
 * instance, reached through create(), hands out a new mapper on every get() call.
 */
package com.selmetec.youla.categories.impl.internal.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestedCategoriesMapperImpl_Factory implements Factory<SuggestedCategoriesMapperImpl> {
  @Override
  public SuggestedCategoriesMapperImpl get() {
    return newInstance();
  }

  public static SuggestedCategoriesMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuggestedCategoriesMapperImpl newInstance() {
    return new SuggestedCategoriesMapperImpl();
  }

  /**
   * Holder class: the JVM builds INSTANCE once, on first access from create(), and not when the
   * factory class itself loads.
   */
  private static final class InstanceHolder {
    static final SuggestedCategoriesMapperImpl_Factory INSTANCE = new SuggestedCategoriesMapperImpl_Factory();
  }
}
