/*
 * Supplies new DefaultDelegate objects, which take no dependencies, through a single shared
 * factory instance.
 */
package com.selmetec.youla.p2p.delegate;

import dagger.internal.Factory;

public final class DefaultDelegate_Factory implements Factory<DefaultDelegate> {
  @Override
  public DefaultDelegate get() {
    return newInstance();
  }

  public static DefaultDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultDelegate newInstance() {
    return new DefaultDelegate();
  }

  /**
   * The holder class is loaded only on first use of create(), giving a lazily built singleton
   * factory.
   */
  private static final class InstanceHolder {
    private static final DefaultDelegate_Factory INSTANCE = new DefaultDelegate_Factory();
  }
}
