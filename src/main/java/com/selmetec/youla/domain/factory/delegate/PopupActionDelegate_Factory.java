/*
 * Provides PopupActionDelegate objects, which need no dependencies, so one stateless factory is
 * shared while every get() still constructs a new delegate.
 */
package com.selmetec.youla.domain.factory.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupActionDelegate_Factory implements Factory<PopupActionDelegate> {
  @Override
  public PopupActionDelegate get() {
    return newInstance();
  }

  public static PopupActionDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PopupActionDelegate newInstance() {
    return new PopupActionDelegate();
  }

  /**
   * The JVM initialises this nested class on its first access in create(), which gives one shared
   * factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PopupActionDelegate_Factory INSTANCE = new PopupActionDelegate_Factory();
  }
}
