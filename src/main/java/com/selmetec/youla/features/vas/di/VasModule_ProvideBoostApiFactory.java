/*
 * Builds the BoostApi binding. get fetches an ApiUrlProvider and then a RequestManager from their
 * providers, and hands both to VasModule.provideBoostApi through the static provideBoostApi.
 * create is the entry point the component uses, and the static method can also be called directly
 * with ready instances.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.api.BoostApi;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasModule_ProvideBoostApiFactory implements Factory<BoostApi> {
    /**
     * Held as providers rather than instances, so the dependencies are resolved at each get call.
     */
    private final Provider<ApiUrlProvider> apiUrlProvider;

    private final Provider<RequestManager> requestManagerProvider;

    private VasModule_ProvideBoostApiFactory(Provider<ApiUrlProvider> apiUrlProvider,
            Provider<RequestManager> requestManagerProvider) {
        this.apiUrlProvider = apiUrlProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public BoostApi get() {
        return provideBoostApi(apiUrlProvider.get(), requestManagerProvider.get());
    }

    public static VasModule_ProvideBoostApiFactory create(Provider<ApiUrlProvider> apiUrlProvider,
            Provider<RequestManager> requestManagerProvider) {
        return new VasModule_ProvideBoostApiFactory(apiUrlProvider, requestManagerProvider);
    }

    public static BoostApi provideBoostApi(ApiUrlProvider apiUrlProvider,
            RequestManager requestManager) {
        // checkNotNullFromProvides throws NullPointerException when VasModule.provideBoostApi
        // returns null, so callers never receive a null BoostApi.
        return Preconditions.checkNotNullFromProvides(VasModule.provideBoostApi(apiUrlProvider, requestManager));
    }
}
