/*
 * Builds UserSubscriptionsDao objects for Dagger from four dependencies: an executor set, the
 * Android ContentResolver, a UserToContentValuesListMapper and a CursorToSubscriptionsUserMapper.
 * create stores the four providers. Each get() asks them for values in constructor order and
 * passes the results to newInstance. The two mappers have their own factories in this package, one
 * needing a Gson and one a CurrentUserInfoProvider, so the DAO's full graph reaches those too.
 * Nothing is cached here, so each get() yields a new DAO.
 */
package com.selmetec.youla.features.userlist.subscriptions;

import android.content.ContentResolver;

import com.selmetec.youla.base.utils.rx.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserSubscriptionsDao_Factory implements Factory<UserSubscriptionsDao> {
    private final Provider<YExecutors> executorsProvider;

    private final Provider<ContentResolver> contentResolverProvider;

    // Its constructor takes a Gson, as UserToContentValuesListMapper_Factory shows.
    private final Provider<UserToContentValuesListMapper> userToContentValuesListMapperProvider;

    private final Provider<CursorToSubscriptionsUserMapper> cursorToSubscriptionsUserMapperProvider;

    private UserSubscriptionsDao_Factory(Provider<YExecutors> executorsProvider,
                                         Provider<ContentResolver> contentResolverProvider,
                                         Provider<UserToContentValuesListMapper> userToContentValuesListMapperProvider,
                                         Provider<CursorToSubscriptionsUserMapper> cursorToSubscriptionsUserMapperProvider) {
        this.executorsProvider = executorsProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.userToContentValuesListMapperProvider = userToContentValuesListMapperProvider;
        this.cursorToSubscriptionsUserMapperProvider = cursorToSubscriptionsUserMapperProvider;
    }

    @Override
    public UserSubscriptionsDao get() {
        // The four provider calls run left to right, so the executors are fetched first and the
        // cursor mapper last. A provider that throws stops the chain before the later ones are
        // asked.
        return newInstance(executorsProvider.get(), contentResolverProvider.get(), userToContentValuesListMapperProvider.get(), cursorToSubscriptionsUserMapperProvider.get());
    }

    public static UserSubscriptionsDao_Factory create(Provider<YExecutors> executorsProvider,
                                                      Provider<ContentResolver> contentResolverProvider,
                                                      Provider<UserToContentValuesListMapper> userToContentValuesListMapperProvider,
                                                      Provider<CursorToSubscriptionsUserMapper> cursorToSubscriptionsUserMapperProvider) {
        return new UserSubscriptionsDao_Factory(executorsProvider, contentResolverProvider, userToContentValuesListMapperProvider, cursorToSubscriptionsUserMapperProvider);
    }

    // A direct path for callers already holding all four values.
    public static UserSubscriptionsDao newInstance(YExecutors executors,
                                                   ContentResolver contentResolver,
                                                   UserToContentValuesListMapper userToContentValuesListMapper,
                                                   CursorToSubscriptionsUserMapper cursorToSubscriptionsUserMapper) {
        return new UserSubscriptionsDao(executors, contentResolver, userToContentValuesListMapper, cursorToSubscriptionsUserMapper);
    }
}
