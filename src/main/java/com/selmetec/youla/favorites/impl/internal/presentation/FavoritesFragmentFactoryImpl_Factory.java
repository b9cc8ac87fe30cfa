/*
 * Supplies FavoritesFragmentFactoryImpl, which needs no dependencies, so one factory object is
 * shared: create returns the holder's INSTANCE, while get still builds a new
 * FavoritesFragmentFactoryImpl each time.
 */
package com.selmetec.youla.favorites.impl.internal.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesFragmentFactoryImpl_Factory implements Factory<FavoritesFragmentFactoryImpl> {
  @Override
  public FavoritesFragmentFactoryImpl get() {
    return newInstance();
  }

  public static FavoritesFragmentFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoritesFragmentFactoryImpl newInstance() {
    return new FavoritesFragmentFactoryImpl();
  }

  /**
   * The JVM initialises this nested class once, on first access, so INSTANCE is created the first
   * time create runs.
   */
  private static final class InstanceHolder {
    static final FavoritesFragmentFactoryImpl_Factory INSTANCE = new FavoritesFragmentFactoryImpl_Factory();
  }
}
