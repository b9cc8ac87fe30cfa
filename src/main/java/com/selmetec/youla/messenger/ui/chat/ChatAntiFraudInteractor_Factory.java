/*
 * Supplies ChatAntiFraudInteractor objects, which need no dependencies. create() returns one
 * shared factory, and each get() builds a fresh interactor.
 */
package com.selmetec.youla.messenger.ui.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatAntiFraudInteractor_Factory implements Factory<ChatAntiFraudInteractor> {
  @Override
  public ChatAntiFraudInteractor get() {
    return newInstance();
  }

  public static ChatAntiFraudInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatAntiFraudInteractor newInstance() {
    return new ChatAntiFraudInteractor();
  }

  /**
   * INSTANCE is made once, when create() first loads this class, and JVM class initialization
   * makes that thread safe.
   */
  private static final class InstanceHolder {
    static final ChatAntiFraudInteractor_Factory INSTANCE = new ChatAntiFraudInteractor_Factory();
  }
}
