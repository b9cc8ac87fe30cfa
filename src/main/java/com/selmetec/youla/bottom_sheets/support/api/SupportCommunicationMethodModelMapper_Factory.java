/*
 * Creates SupportCommunicationMethodModelMapper objects, which need no dependencies. The factory
 * holds no state, so create hands out one shared factory while get still builds a new mapper each
 * time.
 */
package com.selmetec.youla.bottom_sheets.support.api;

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
public final class SupportCommunicationMethodModelMapper_Factory implements Factory<SupportCommunicationMethodModelMapper> {
  @Override
  public SupportCommunicationMethodModelMapper get() {
    return newInstance();
  }

  public static SupportCommunicationMethodModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupportCommunicationMethodModelMapper newInstance() {
    return new SupportCommunicationMethodModelMapper();
  }

  // INSTANCE is built only when create first touches this holder class. The JVM's class
  // initialisation makes this creation lazy and one-time without explicit locking.
  private static final class InstanceHolder {
    private static final SupportCommunicationMethodModelMapper_Factory INSTANCE = new SupportCommunicationMethodModelMapper_Factory();
  }
}
