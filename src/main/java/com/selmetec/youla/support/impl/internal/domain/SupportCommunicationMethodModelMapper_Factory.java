/*
 * Supplies SupportCommunicationMethodModelMapper, which needs no dependencies, so create() returns
 * one shared factory instead of allocating one per binding. get() still builds a new mapper on
 * every call.
 */
package com.selmetec.youla.support.impl.internal.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportCommunicationMethodModelMapper_Factory implements Factory<SupportCommunicationMethodModelMapper> {
  @Override
  public SupportCommunicationMethodModelMapper get() {
    return newInstance();
  }

  public static SupportCommunicationMethodModelMapper_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static SupportCommunicationMethodModelMapper newInstance() {
    return new SupportCommunicationMethodModelMapper();
  }

  /**
   * The JVM initialises this holder class on the first create() call, which creates INSTANCE
   * lazily and thread-safely without explicit locking.
   */
  private static final class SingletonHolder {
    static final SupportCommunicationMethodModelMapper_Factory INSTANCE = new SupportCommunicationMethodModelMapper_Factory();
  }
}
