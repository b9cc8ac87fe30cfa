/*
 * Dagger factory for MapStateDiffer, which has no dependencies. One shared factory instance is
 * handed out by create(), while get() builds a fresh differ on each call.
 */
package com.selmetec.youla.base.map.diff;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapStateDiffer_Factory implements Factory<MapStateDiffer> {
  @Override
  public MapStateDiffer get() {
    return newInstance();
  }

  public static MapStateDiffer_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static MapStateDiffer newInstance() {
    return new MapStateDiffer();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on the first create() call, and class initialisation
   * makes that thread-safe.
   */
  private static final class SingletonHolder {
    static final MapStateDiffer_Factory INSTANCE = new MapStateDiffer_Factory();
  }
}
