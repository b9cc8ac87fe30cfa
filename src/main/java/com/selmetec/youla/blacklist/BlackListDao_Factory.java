/*
 * Supplies BlackListDao objects to Dagger. get() pulls a ContentResolver from the stored provider
 * and passes it to newInstance, which calls the BlackListDao constructor, so every call yields a
 * new dao.
 */
package com.selmetec.youla.blacklist;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackListDao_Factory implements Factory<BlackListDao> {
  private final Provider<ContentResolver> contentResolverProvider;

  public BlackListDao_Factory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public BlackListDao get() {
    return newInstance(contentResolverProvider.get());
  }

  public static BlackListDao_Factory create(Provider<ContentResolver> contentResolverProvider) {
    return new BlackListDao_Factory(contentResolverProvider);
  }

  /**
   * Skips the provider for callers that already hold a ContentResolver.
   */
  public static BlackListDao newInstance(ContentResolver contentResolver) {
    return new BlackListDao(contentResolver);
  }
}
