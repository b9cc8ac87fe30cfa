/*
 * Supplies fresh Base64Encoder objects through one shared Dagger factory that needs no
 * dependencies.
 */
package com.selmetec.youla.features.p2p.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Base64Encoder_Factory implements Factory<Base64Encoder> {
  @Override
  public Base64Encoder get() {
    return newInstance();
  }

  public static Base64Encoder_Factory create() {
    // The JVM initializes the holder class lazily and only once, so every create call returns the
    // same factory, while get still builds a new encoder each time.
    return SingletonHolder.INSTANCE;
  }

  public static Base64Encoder newInstance() {
    return new Base64Encoder();
  }

  private static final class SingletonHolder {
    static final Base64Encoder_Factory INSTANCE = new Base64Encoder_Factory();
  }
}
