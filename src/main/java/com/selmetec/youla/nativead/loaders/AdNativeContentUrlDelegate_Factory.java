/*
 * A Dagger factory for AdNativeContentUrlDelegate, whose constructor takes no arguments. create
 * returns one shared factory, while get returns a new delegate each time.
 */
package com.selmetec.youla.nativead.loaders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AdNativeContentUrlDelegate_Factory implements Factory<AdNativeContentUrlDelegate> {
  @Override
  public AdNativeContentUrlDelegate get() {
    return newInstance();
  }

  public static AdNativeContentUrlDelegate_Factory create() {
    // The holder class is loaded only on the first create call, so the JVM's class initialization
    // builds the shared factory lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static AdNativeContentUrlDelegate newInstance() {
    return new AdNativeContentUrlDelegate();
  }

  private static final class InstanceHolder {
    private static final AdNativeContentUrlDelegate_Factory INSTANCE = new AdNativeContentUrlDelegate_Factory();
  }
}
