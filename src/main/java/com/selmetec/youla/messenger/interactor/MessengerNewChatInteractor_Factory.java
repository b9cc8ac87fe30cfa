/*
 * Supplies MessengerNewChatInteractor, which takes no dependencies, through one shared, stateless
 * factory object. get() builds a new interactor on every call, so the factory itself does not
 * enforce the singleton scope named in its annotation.
 */
package com.selmetec.youla.messenger.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MessengerNewChatInteractor_Factory implements Factory<MessengerNewChatInteractor> {
  @Override
  public MessengerNewChatInteractor get() {
    return newInstance();
  }

  public static MessengerNewChatInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessengerNewChatInteractor newInstance() {
    return new MessengerNewChatInteractor();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, the first time create() touches this class, and
   * class initialization makes that thread safe without locks.
   */
  private static final class InstanceHolder {
    static final MessengerNewChatInteractor_Factory INSTANCE = new MessengerNewChatInteractor_Factory();
  }
}
