/*
 * Supplies ConversationHolder objects, which need no dependencies. Because of that, create returns
 * one shared factory kept in a nested holder class that the JVM initializes on first use.
 */
package com.selmetec.youla.p2p.ok.conversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here, and get still builds a new holder on each call.
 * Single-instance behavior therefore depends on whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ConversationHolder_Factory implements Factory<ConversationHolder> {
  @Override
  public ConversationHolder get() {
    return newInstance();
  }

  public static ConversationHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationHolder newInstance() {
    return new ConversationHolder();
  }

  private static final class InstanceHolder {
    static final ConversationHolder_Factory INSTANCE = new ConversationHolder_Factory();
  }
}
