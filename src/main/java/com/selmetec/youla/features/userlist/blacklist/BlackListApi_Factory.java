/*
 * Builds BlackListApi objects for Dagger from an ApiUrlProvider and a RequestManager. create
 * stores the two providers once. Each get() pulls one value from each, URL provider first, and
 * hands them to newInstance, which calls the constructor. Nothing is cached here, so each get()
 * returns a new BlackListApi.
 */
package com.selmetec.youla.features.userlist.blacklist;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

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
public final class BlackListApi_Factory implements Factory<BlackListApi> {
    private final Provider<ApiUrlProvider> apiUrlProvider;

    private final Provider<RequestManager> requestManagerProvider;

    private BlackListApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
                                 Provider<RequestManager> requestManagerProvider) {
        this.apiUrlProvider = apiUrlProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public BlackListApi get() {
        // The argument order matches the BlackListApi constructor, and the two types differ, so
        // mixing up the providers would fail to compile rather than build a wrong object.
        return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
    }

    public static BlackListApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
                                              Provider<RequestManager> requestManagerProvider) {
        return new BlackListApi_Factory(apiUrlProvider, requestManagerProvider);
    }

    // Used directly when the caller already has both dependencies.
    public static BlackListApi newInstance(ApiUrlProvider apiUrlProvider,
                                           RequestManager requestManager) {
        return new BlackListApi(apiUrlProvider, requestManager);
    }
}
