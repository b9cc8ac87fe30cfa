/*
 * Supplies PreferencesTabs to Dagger. create returns one shared factory, and each get builds a new
 * PreferencesTabs through the no-argument constructor. The scope metadata names no scope.
 */
package com.selmetec.youla.preferences.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PreferencesTabs_Factory implements Factory<PreferencesTabs> {
  @Override
  public PreferencesTabs get() {
    return newInstance();
  }

  public static PreferencesTabs_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferencesTabs newInstance() {
    return new PreferencesTabs();
  }

  /**
   * INSTANCE is initialized on its first access, which only create makes, and is reused
   * afterwards.
   */
  private static final class InstanceHolder {
    private static final PreferencesTabs_Factory INSTANCE = new PreferencesTabs_Factory();
  }
}
