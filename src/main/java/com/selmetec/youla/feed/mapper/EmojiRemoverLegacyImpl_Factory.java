/*
 * Dagger factory that supplies EmojiRemoverLegacyImpl, which needs no dependencies; get and
 * newInstance build a new object on every call, while create hands out one shared factory.
 */
package com.selmetec.youla.feed.mapper;

import dagger.internal.Factory;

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

  /**
   * Lazy holder: the JVM creates INSTANCE once, on the first create call that touches this class.
   */
  private static final class InstanceHolder {
    private static final EmojiRemoverLegacyImpl_Factory INSTANCE = new EmojiRemoverLegacyImpl_Factory();
  }
}
