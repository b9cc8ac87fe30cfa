/*
 * Hands Dagger an FcmTokenRepository that the module's provideFcmTokenRepository makes from the
 * Application its provider yields. Each get() reads the provider again and calls the module anew.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.repository.fcm.FcmTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideFcmTokenRepositoryFactory implements Factory<FcmTokenRepository> {
    @Override
    public FcmTokenRepository get() {
        return provideFcmTokenRepository(module, appProvider.get());
    }

    private final RepositoriesModule module;

    private final Provider<Application> appProvider;

    public RepositoriesModule_ProvideFcmTokenRepositoryFactory(
            RepositoriesModule module, Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static RepositoriesModule_ProvideFcmTokenRepositoryFactory create(
            RepositoriesModule module, Provider<Application> appProvider) {
        // Same as calling the constructor directly, with no checks on the arguments.
        return new RepositoriesModule_ProvideFcmTokenRepositoryFactory(module, appProvider);
    }

    /** Proxies {@link RepositoriesModule#provideFcmTokenRepository(Application)}. */
    public static FcmTokenRepository provideFcmTokenRepository(
            RepositoriesModule instance, Application app) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of passing the null on.
        return Preconditions.checkNotNull(
                instance.provideFcmTokenRepository(app),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
