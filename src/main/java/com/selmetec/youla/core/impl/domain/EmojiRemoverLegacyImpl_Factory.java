/*
 * Supplies EmojiRemoverLegacyImpl objects, which need no dependencies. create hands back one
 * shared stateless factory, and get() builds a new remover on each call.
 */
package com.selmetec.youla.core.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmojiRemoverLegacyImpl_Factory implements Factory<EmojiRemoverLegacyImpl> {
  @Override
  public EmojiRemoverLegacyImpl get() {
    return newInstance();
  }

  public static EmojiRemoverLegacyImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmojiRemoverLegacyImpl newInstance() {
    return new EmojiRemoverLegacyImpl();
  }

  // Lazily creates the shared factory instance.
  private static final class InstanceHolder {
    /**
     * JVM class initialization runs once under a lock, so concurrent first calls to create all
     * receive this same object.
     */
    static final EmojiRemoverLegacyImpl_Factory INSTANCE = new EmojiRemoverLegacyImpl_Factory();
  }
}
