/*
 * Supplies FavoriteTabs instances, which take no dependencies. create returns one shared factory
 * from InstanceHolder, which is built when that nested class is first loaded. Even so, get and
 * newInstance build a new FavoriteTabs on every call.
 */
package com.selmetec.youla.fragments.main.favorite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FavoriteTabs_Factory implements Factory<FavoriteTabs> {
  @Override
  public FavoriteTabs get() {
    return newInstance();
  }

  public static FavoriteTabs_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteTabs newInstance() {
    return new FavoriteTabs();
  }

  private static final class InstanceHolder {
    private static final FavoriteTabs_Factory INSTANCE = new FavoriteTabs_Factory();
  }
}
