/*
 * Supplies OffsetMapHolder objects through Dagger with no dependencies; the scope metadata records
 * singleton scope, yet get itself keeps nothing and returns a new holder on every call.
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
public final class OffsetMapHolder_Factory implements Factory<OffsetMapHolder> {
  @Override
  public OffsetMapHolder get() {
    return newInstance();
  }

  public static OffsetMapHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OffsetMapHolder newInstance() {
    return new OffsetMapHolder();
  }

  // Lazy holder: the JVM initialises INSTANCE once, on first use of create, so all create calls
  // share one stateless factory.
  private static final class InstanceHolder {
    private static final OffsetMapHolder_Factory INSTANCE = new OffsetMapHolder_Factory();
  }
}
