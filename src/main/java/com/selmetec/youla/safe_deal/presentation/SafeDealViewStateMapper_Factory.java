/*
 * Supplies SafeDealViewStateMapper objects, which need no dependencies, so a single shared factory
 * is enough.
 */
package com.selmetec.youla.safe_deal.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SafeDealViewStateMapper_Factory implements Factory<SafeDealViewStateMapper> {
  @Override
  public SafeDealViewStateMapper get() {
    // Each call still returns a new mapper.
    return newInstance();
  }

  public static SafeDealViewStateMapper_Factory create() {
    // The JVM initializes the holder class only on first access, which gives one lazily built
    // factory without locking.
    return InstanceHolder.INSTANCE;
  }

  public static SafeDealViewStateMapper newInstance() {
    return new SafeDealViewStateMapper();
  }

  private static final class InstanceHolder {
    static final SafeDealViewStateMapper_Factory INSTANCE = new SafeDealViewStateMapper_Factory();
  }
}
