/*
 * Builds BlackListRepositoryImpl objects for Dagger from a BlackListApi and a BlackListDao. Each
 * get() pulls the API first, then the DAO, from the providers given to create, and passes them to
 * newInstance. Unlike the subscriptions repository factory, this class records no scope in its
 * metadata. Nothing here makes the blacklist repository a single shared instance.
 */
package com.selmetec.youla.features.userlist.blacklist;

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
public final class BlackListRepositoryImpl_Factory implements Factory<BlackListRepositoryImpl> {
    private final Provider<BlackListApi> apiProvider;

    private final Provider<BlackListDao> daoProvider;

    private BlackListRepositoryImpl_Factory(Provider<BlackListApi> apiProvider,
                                            Provider<BlackListDao> daoProvider) {
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
    }

    @Override
    public BlackListRepositoryImpl get() {
        // Each call builds a new repository around whatever API and DAO the providers return at
        // that moment.
        return newInstance(apiProvider.get(), daoProvider.get());
    }

    public static BlackListRepositoryImpl_Factory create(Provider<BlackListApi> apiProvider,
                                                         Provider<BlackListDao> daoProvider) {
        return new BlackListRepositoryImpl_Factory(apiProvider, daoProvider);
    }

    public static BlackListRepositoryImpl newInstance(BlackListApi api, BlackListDao dao) {
        return new BlackListRepositoryImpl(api, dao);
    }
}
