/*
 * Supplies FavoriteSelectedTabHolder objects, which need no dependencies. create returns one
 * shared factory, while get and newInstance build a fresh holder on every call. Any reuse under
 * the recorded FavoriteScope is left to whatever caches this factory's output.
 */
package com.selmetec.youla.main.favorite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.FavoriteScope")
@QualifierMetadata
@DaggerGenerated
public final class FavoriteSelectedTabHolder_Factory implements Factory<FavoriteSelectedTabHolder> {
  @Override
  public FavoriteSelectedTabHolder get() {
    return newInstance();
  }

  public static FavoriteSelectedTabHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteSelectedTabHolder newInstance() {
    return new FavoriteSelectedTabHolder();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE lazily and thread-safely the first time create touches
   * this class.
   */
  private static final class InstanceHolder {
    private static final FavoriteSelectedTabHolder_Factory INSTANCE = new FavoriteSelectedTabHolder_Factory();
  }
}
