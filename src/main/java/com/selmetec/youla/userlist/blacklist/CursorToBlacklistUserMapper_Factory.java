/*
 * Supplies CursorToBlacklistUserMapper objects through one shared factory with no dependencies;
 * each get() still constructs a new mapper.
 */
package com.selmetec.youla.userlist.blacklist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CursorToBlacklistUserMapper_Factory implements Factory<CursorToBlacklistUserMapper> {
  @Override
  public CursorToBlacklistUserMapper get() {
    return newInstance();
  }

  public static CursorToBlacklistUserMapper_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static CursorToBlacklistUserMapper newInstance() {
    return new CursorToBlacklistUserMapper();
  }

  /**
   * The JVM creates INSTANCE once, thread-safely, when create() first touches this holder class.
   */
  private static final class SingletonHolder {
    private static final CursorToBlacklistUserMapper_Factory INSTANCE = new CursorToBlacklistUserMapper_Factory();
  }
}
