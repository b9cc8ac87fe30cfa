/*
 * Builds UserListExternalRouterImpl objects for Dagger from an AppRouter and a LoginIntentFactory.
 * A component calls create once with the two providers. Each later get() asks both providers for a
 * value, AppRouter first, and passes the values to newInstance, which runs the constructor. The
 * factory keeps no built object, so two get() calls give two separate routers.
 */
package com.selmetec.youla.features.userlist;

import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.presentation.router.AppRouter;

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
public final class UserListExternalRouterImpl_Factory implements Factory<UserListExternalRouterImpl> {
    // Read on every get(). Whether it hands back the same AppRouter each time is up to the
    // provider, not this class.
    private final Provider<AppRouter> appRouterProvider;

    private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

    private UserListExternalRouterImpl_Factory(Provider<AppRouter> appRouterProvider,
                                               Provider<LoginIntentFactory> loginIntentFactoryProvider) {
        this.appRouterProvider = appRouterProvider;
        this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    }

    @Override
    public UserListExternalRouterImpl get() {
        return newInstance(appRouterProvider.get(), loginIntentFactoryProvider.get());
    }

    public static UserListExternalRouterImpl_Factory create(Provider<AppRouter> appRouterProvider,
                                                            Provider<LoginIntentFactory> loginIntentFactoryProvider) {
        return new UserListExternalRouterImpl_Factory(appRouterProvider, loginIntentFactoryProvider);
    }

    // Lets callers build a router from values they already hold, skipping the providers.
    public static UserListExternalRouterImpl newInstance(AppRouter appRouter,
                                                         LoginIntentFactory loginIntentFactory) {
        return new UserListExternalRouterImpl(appRouter, loginIntentFactory);
    }
}
