/*
 * Same pattern for CursorToCategoryMapper: create hands out a single factory that the holder class
 * creates on first use, and get and newInstance each return a fresh mapper.
 */
package com.selmetec.youla.models.category;

import dagger.internal.Factory;

public final class CursorToCategoryMapper_Factory implements Factory<CursorToCategoryMapper> {
  @Override
  public CursorToCategoryMapper get() {
    return newInstance();
  }

  public static CursorToCategoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CursorToCategoryMapper newInstance() {
    return new CursorToCategoryMapper();
  }

  private static final class InstanceHolder {
    private static final CursorToCategoryMapper_Factory INSTANCE = new CursorToCategoryMapper_Factory();
  }
}
