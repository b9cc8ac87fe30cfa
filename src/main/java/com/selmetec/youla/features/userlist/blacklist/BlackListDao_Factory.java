/*
 * Builds BlackListDao objects for Dagger from an executor set, the Android ContentResolver and a
 * CursorToBlacklistUserMapper. create stores the three providers. Each get() asks them for values
 * in that order and passes the results to newInstance, which runs the constructor. This factory
 * holds no built DAO, so each get() gives a fresh one. Whether the three dependencies are shared
 * between DAOs is up to their providers.
 */
package com.selmetec.youla.features.userlist.blacklist;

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
public final class BlackListDao_Factory implements Factory<BlackListDao> {
    private final Provider<YExecutors> executorsProvider;

    private final Provider<ContentResolver> contentResolverProvider;

    // If this provider is CursorToBlacklistUserMapper_Factory, each DAO gets its own mapper,
    // because that factory builds a new one on every get().
    private final Provider<CursorToBlacklistUserMapper> cursorToBlacklistUserMapperProvider;

    private BlackListDao_Factory(Provider<YExecutors> executorsProvider,
                                 Provider<ContentResolver> contentResolverProvider,
                                 Provider<CursorToBlacklistUserMapper> cursorToBlacklistUserMapperProvider) {
        this.executorsProvider = executorsProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.cursorToBlacklistUserMapperProvider = cursorToBlacklistUserMapperProvider;
    }

    @Override
    public BlackListDao get() {
        return newInstance(executorsProvider.get(), contentResolverProvider.get(), cursorToBlacklistUserMapperProvider.get());
    }

    public static BlackListDao_Factory create(Provider<YExecutors> executorsProvider,
                                              Provider<ContentResolver> contentResolverProvider,
                                              Provider<CursorToBlacklistUserMapper> cursorToBlacklistUserMapperProvider) {
        return new BlackListDao_Factory(executorsProvider, contentResolverProvider, cursorToBlacklistUserMapperProvider);
    }

    // Bypasses the providers for callers that already hold all three values.
    public static BlackListDao newInstance(YExecutors executors, ContentResolver contentResolver,
                                           CursorToBlacklistUserMapper cursorToBlacklistUserMapper) {
        return new BlackListDao(executors, contentResolver, cursorToBlacklistUserMapper);
    }
}
