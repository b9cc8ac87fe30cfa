/*
 * Dagger factory for RequestInterceptor: create() stores a provider for each of the five
 * constructor dependencies, and each get() resolves all five and passes them to newInstance, which
 * calls the injected constructor. No instance is cached here, so every get() returns a new
 * interceptor with its own lock and its own token URL, computed from the API URL provider at that
 * moment.
 */
package com.selmetec.youla.features.network;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.utils.LogoutLogger;
import com.selmetec.youla.features.auth.domain.AuthUtils;
import com.selmetec.youla.network.ApiUrlProvider;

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
        "rawtypes"
})
public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
    // Providers are held unresolved until get().
    private final Provider<AuthStatusProvider> authStatusProvider;

    private final Provider<AbConfigProvider> abConfigProvider;

    private final Provider<ApiUrlProvider> apiUrlProvider;

    private final Provider<AuthUtils> authUtilsProvider;

    private final Provider<LogoutLogger> logoutLoggerProvider;

    // Private; instances come only from create().
    private RequestInterceptor_Factory(Provider<AuthStatusProvider> authStatusProvider,
            Provider<AbConfigProvider> abConfigProvider, Provider<ApiUrlProvider> apiUrlProvider,
            Provider<AuthUtils> authUtilsProvider, Provider<LogoutLogger> logoutLoggerProvider) {
        this.authStatusProvider = authStatusProvider;
        this.abConfigProvider = abConfigProvider;
        this.apiUrlProvider = apiUrlProvider;
        this.authUtilsProvider = authUtilsProvider;
        this.logoutLoggerProvider = logoutLoggerProvider;
    }

    @Override
    public RequestInterceptor get() {
        // Arguments follow the interceptor's constructor order: auth status, A/B config, API URL,
        // auth utilities, logout logger.
        return newInstance(authStatusProvider.get(), abConfigProvider.get(), apiUrlProvider.get(), authUtilsProvider.get(), logoutLoggerProvider.get());
    }

    public static RequestInterceptor_Factory create(Provider<AuthStatusProvider> authStatusProvider,
            Provider<AbConfigProvider> abConfigProvider, Provider<ApiUrlProvider> apiUrlProvider,
            Provider<AuthUtils> authUtilsProvider, Provider<LogoutLogger> logoutLoggerProvider) {
        return new RequestInterceptor_Factory(authStatusProvider, abConfigProvider, apiUrlProvider, authUtilsProvider, logoutLoggerProvider);
    }

    // Constructs the interceptor directly from resolved dependencies, bypassing the providers.
    public static RequestInterceptor newInstance(AuthStatusProvider authStatusProvider,
            AbConfigProvider abConfigProvider, ApiUrlProvider apiUrlProvider, AuthUtils authUtils,
            LogoutLogger logoutLogger) {
        return new RequestInterceptor(authStatusProvider, abConfigProvider, apiUrlProvider, authUtils, logoutLogger);
    }
}
