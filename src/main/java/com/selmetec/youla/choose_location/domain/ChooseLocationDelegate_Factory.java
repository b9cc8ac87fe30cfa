/*
 * Supplies ChooseLocationDelegate objects, which need no dependencies. A single shared factory is
 * returned by create, and each get still builds a new delegate.
 */
package com.selmetec.youla.choose_location.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseLocationDelegate_Factory implements Factory<ChooseLocationDelegate> {

  /**
   * A holder class lazily creates the one factory instance the first time create touches it.
   */
  private static final class InstanceHolder {
    private static final ChooseLocationDelegate_Factory INSTANCE = new ChooseLocationDelegate_Factory();
  }

  @Override
  public ChooseLocationDelegate get() {
    return newInstance();
  }

  public static ChooseLocationDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This always constructs a new delegate. Only the factory itself is shared, not the delegates it
   * produces.
   */
  public static ChooseLocationDelegate newInstance() {
    return new ChooseLocationDelegate();
  }
}
