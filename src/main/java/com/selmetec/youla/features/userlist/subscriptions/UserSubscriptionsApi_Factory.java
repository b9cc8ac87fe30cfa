/*
 * Builds UserSubscriptionsApi objects for Dagger from an ApiUrlProvider and a RequestManager, the
 * same two dependencies the blacklist API takes. create stores both providers. Each get() asks the
 * URL provider first, then the request manager, and passes the values to newInstance, which runs
 * the constructor. No instance is kept here, so each get() returns a new API object.
 */
package com.selmetec.youla.features.userlist.subscriptions;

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
public final class UserSubscriptionsApi_Factory implements Factory<UserSubscriptionsApi> {
    // Despite its name, this field is a Provider that is read on every get(), not an
    // ApiUrlProvider itself.
    private final Provider<ApiUrlProvider> apiUrlProvider;

    private final Provider<RequestManager> requestManagerProvider;

    private UserSubscriptionsApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
                                         Provider<RequestManager> requestManagerProvider) {
        this.apiUrlProvider = apiUrlProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public UserSubscriptionsApi get() {
        return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
    }

    public static UserSubscriptionsApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
                                                      Provider<RequestManager> requestManagerProvider) {
        return new UserSubscriptionsApi_Factory(apiUrlProvider, requestManagerProvider);
    }

    public static UserSubscriptionsApi newInstance(ApiUrlProvider apiUrlProvider,
                                                   RequestManager requestManager) {
        return new UserSubscriptionsApi(apiUrlProvider, requestManager);
    }
}
