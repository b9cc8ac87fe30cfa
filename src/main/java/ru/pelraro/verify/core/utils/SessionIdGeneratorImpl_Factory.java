/*
 * Dagger factory for SessionIdGeneratorImpl: create() always returns one shared factory, and each
 * get() builds a new generator, so no generator instance is cached.
 */
package ru.pelraro.verify.core.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionIdGeneratorImpl_Factory implements Factory<SessionIdGeneratorImpl> {
  /**
   * The factory holds no state, so one eagerly built instance serves every caller.
   */
  private static final SessionIdGeneratorImpl_Factory INSTANCE = new SessionIdGeneratorImpl_Factory();

  public static SessionIdGeneratorImpl_Factory create() {
    return INSTANCE;
  }

  public static SessionIdGeneratorImpl newInstance() {
    return new SessionIdGeneratorImpl();
  }

  @Override
  public SessionIdGeneratorImpl get() {
    return newInstance();
  }
}
