/*
 * Dagger factory for an analytics object that needs no dependencies. Calls to create return one
 * shared factory, while each get call builds a new instance.
 */
package com.selmetec.youla.auth.login.old;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OldLoginActivityAnalyticsImpl_Factory implements Factory<OldLoginActivityAnalyticsImpl> {
  @Override
  public OldLoginActivityAnalyticsImpl get() {
    return newInstance();
  }

  public static OldLoginActivityAnalyticsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OldLoginActivityAnalyticsImpl newInstance() {
    return new OldLoginActivityAnalyticsImpl();
  }

  // Holder class idiom: the JVM initialises INSTANCE once, on first access through create, and
  // does so thread-safely.
  private static final class InstanceHolder {
    private static final OldLoginActivityAnalyticsImpl_Factory INSTANCE = new OldLoginActivityAnalyticsImpl_Factory();
  }
}
