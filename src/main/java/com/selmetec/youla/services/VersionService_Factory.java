/*
 * Supplies VersionService objects through Dagger's Factory interface: get builds a new one on each
 * call, while create returns one shared factory.
 */
package com.selmetec.youla.services;

import dagger.internal.Factory;

public final class VersionService_Factory implements Factory<VersionService> {
  @Override
  public VersionService get() {
    return newInstance();
  }

  public static VersionService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VersionService newInstance() {
    return new VersionService();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating the shared factory until create first touches it.
     */
    private static final VersionService_Factory INSTANCE = new VersionService_Factory();
  }
}
