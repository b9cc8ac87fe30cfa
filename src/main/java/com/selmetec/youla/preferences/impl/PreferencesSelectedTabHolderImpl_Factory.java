/*
 * Supplies PreferencesSelectedTabHolderImpl instances to Dagger through one shared factory object.
 * get builds a new holder through the no-argument constructor on every call. The FavoriteScope
 * named in the metadata is not applied here, because this class keeps no instance between calls.
 */
package com.selmetec.youla.preferences.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.scope.FavoriteScope")
public final class PreferencesSelectedTabHolderImpl_Factory implements Factory<PreferencesSelectedTabHolderImpl> {
  @Override
  public PreferencesSelectedTabHolderImpl get() {
    return newInstance();
  }

  public static PreferencesSelectedTabHolderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferencesSelectedTabHolderImpl newInstance() {
    return new PreferencesSelectedTabHolderImpl();
  }

  /**
   * This nested holder means INSTANCE is built by JVM class initialization the first time create
   * touches it, and then shared.
   */
  private static final class InstanceHolder {
    private static final PreferencesSelectedTabHolderImpl_Factory INSTANCE = new PreferencesSelectedTabHolderImpl_Factory();
  }
}
