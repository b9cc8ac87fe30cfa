/*
 * Produces BlackListDao objects for Dagger, wiring together YExecutors, a ContentResolver and a
 * CursorToBlacklistUserMapper. The factory keeps one Provider for each and resolves all three in
 * get(), in that order, before calling the DAO constructor through newInstance().
 */
package com.selmetec.youla.userlist.blacklist;

import android.content.ContentResolver;

import com.selmetec.youla.utils.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlackListDao_Factory implements Factory<BlackListDao> {
  private final Provider<YExecutors> executorsProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CursorToBlacklistUserMapper> cursorMapperProvider;

  public BlackListDao_Factory(Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CursorToBlacklistUserMapper> cursorMapperProvider) {
    this.executorsProvider = executorsProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.cursorMapperProvider = cursorMapperProvider;
  }

  @Override
  public BlackListDao get() {
    // No instance is cached, so every get() resolves the three providers again and returns a new
    // DAO. A failure in any provider aborts before construction.
    return newInstance(executorsProvider.get(), contentResolverProvider.get(), cursorMapperProvider.get());
  }

  public static BlackListDao_Factory create(Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CursorToBlacklistUserMapper> cursorMapperProvider) {
    return new BlackListDao_Factory(executorsProvider, contentResolverProvider, cursorMapperProvider);
  }

  /**
   * Static path for building the DAO from values already resolved; get() uses it, and it can also
   * be used for manual wiring.
   */
  public static BlackListDao newInstance(YExecutors executors,
      ContentResolver contentResolver, CursorToBlacklistUserMapper cursorMapper) {
    return new BlackListDao(executors, contentResolver, cursorMapper);
  }
}
