/*
 * Produces SubscriptionsDao objects for Dagger from four dependencies: YExecutors, a
 * ContentResolver, a UserToContentValuesListMapper and a CursorToSubscriptionsUserMapper. The
 * factory stores one Provider per dependency, and get() resolves them in that order and hands the
 * results to newInstance().
 */
package com.selmetec.youla.userlist.subscriptions;

import com.selmetec.youla.features.userlist.subscriptions.UserToContentValuesListMapper;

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
public final class SubscriptionsDao_Factory implements Factory<SubscriptionsDao> {
  private final Provider<YExecutors> executorsProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * This Provider is for the mapper from the features.userlist.subscriptions package, per the
   * import, not a type in this package.
   */
  private final Provider<UserToContentValuesListMapper> userMapperProvider;

  private final Provider<CursorToSubscriptionsUserMapper> cursorMapperProvider;

  public SubscriptionsDao_Factory(Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<UserToContentValuesListMapper> userMapperProvider,
      Provider<CursorToSubscriptionsUserMapper> cursorMapperProvider) {
    this.executorsProvider = executorsProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.userMapperProvider = userMapperProvider;
    this.cursorMapperProvider = cursorMapperProvider;
  }

  @Override
  public SubscriptionsDao get() {
    // Each call yields a new DAO and resolves all four providers again; a failure in any one stops
    // construction.
    return newInstance(executorsProvider.get(), contentResolverProvider.get(), userMapperProvider.get(), cursorMapperProvider.get());
  }

  public static SubscriptionsDao_Factory create(Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<UserToContentValuesListMapper> userMapperProvider,
      Provider<CursorToSubscriptionsUserMapper> cursorMapperProvider) {
    return new SubscriptionsDao_Factory(executorsProvider, contentResolverProvider, userMapperProvider, cursorMapperProvider);
  }

  /**
   * The two mapper parameters have different types, and the SubscriptionsDao constructor signature
   * fixes their order.
   */
  public static SubscriptionsDao newInstance(YExecutors executors,
      ContentResolver contentResolver, UserToContentValuesListMapper userMapper,
      CursorToSubscriptionsUserMapper cursorMapper) {
    return new SubscriptionsDao(executors, contentResolver, userMapper, cursorMapper);
  }
}
