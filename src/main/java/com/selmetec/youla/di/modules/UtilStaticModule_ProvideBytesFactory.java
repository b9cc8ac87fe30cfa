/*
 * Supplies a byte array from UtilStaticModule.provideBytes and rejects a null return. The factory
 * has no dependencies, so create() returns one shared instance held by a nested class.
 */
package com.selmetec.youla.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvideBytesFactory implements Factory<byte[]> {
  @Override
  public byte[] get() {
    return provideBytes();
  }

  public static UtilStaticModule_ProvideBytesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static byte[] provideBytes() {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideBytes());
  }

  /**
   * The JVM initializes this holder once, on first access to INSTANCE, and does so thread-safely.
   */
  private static final class InstanceHolder {
    static final UtilStaticModule_ProvideBytesFactory INSTANCE = new UtilStaticModule_ProvideBytesFactory();
  }
}
