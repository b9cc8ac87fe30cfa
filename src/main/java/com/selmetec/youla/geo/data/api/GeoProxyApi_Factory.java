/*
 * Dagger factory for GeoProxyApi that holds providers for its API URL provider and request manager
 * and builds the API from them when asked.
 */
package com.selmetec.youla.geo.data.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoProxyApi_Factory implements Factory<GeoProxyApi> {
    private final Provider<ApiUrlProvider> apiUrlProvider;

    private final Provider<RequestManager> requestManagerProvider;

    public GeoProxyApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
            Provider<RequestManager> requestManagerProvider) {
        this.apiUrlProvider = apiUrlProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public GeoProxyApi get() {
        // Each call resolves both providers again and constructs a new GeoProxyApi; nothing is
        // cached here.
        return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
    }

    public static GeoProxyApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
            Provider<RequestManager> requestManagerProvider) {
        return new GeoProxyApi_Factory(apiUrlProvider, requestManagerProvider);
    }

    /**
     * Builds the API from ready instances, for callers that already have the dependencies rather
     * than providers.
     */
    public static GeoProxyApi newInstance(ApiUrlProvider apiUrlProvider,
            RequestManager requestManager) {
        return new GeoProxyApi(apiUrlProvider, requestManager);
    }
}
