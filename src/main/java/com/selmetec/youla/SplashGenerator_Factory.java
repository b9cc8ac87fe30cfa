/*
 * Stateless Dagger factory for SplashGenerator: create returns one shared factory held by a lazily
 * loaded holder class, while each get() builds a new SplashGenerator.
 */
package com.selmetec.youla;

import dagger.internal.Factory;

public final class SplashGenerator_Factory implements Factory<SplashGenerator> {
  @Override
  public SplashGenerator get() {
    return newInstance();
  }

  public static SplashGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashGenerator newInstance() {
    return new SplashGenerator();
  }

  private static final class InstanceHolder {
    private static final SplashGenerator_Factory INSTANCE = new SplashGenerator_Factory();
  }
}
