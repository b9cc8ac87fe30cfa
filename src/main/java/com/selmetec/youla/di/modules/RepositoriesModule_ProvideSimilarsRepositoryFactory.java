/*
 * Produces a SimilarsRepository from five dependencies: api, executors, tracker, application and
 * Gson. These are read from providers each time get() runs and passed with the stored module into
 * provideSimilarsRepository. The static proxy performs the actual call and guards against a null
 * result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.api.SimilarsApi;
import com.selmetec.youla.repository.SimilarsRepository;
import com.selmetec.youla.utils.YExecutors;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideSimilarsRepositoryFactory implements Factory<SimilarsRepository> {
    @Override
    public SimilarsRepository get() {
        // Argument order must match the module signature: api, executors, tracker, application,
        // gson. Each get() call reads all five providers again.
        return provideSimilarsRepository(module, apiProvider.get(), executorsProvider.get(), analyticsManagerProvider.get(), applicationProvider.get(), gsonProvider.get());
    }

    private final RepositoriesModule module;

    private final Provider<SimilarsApi> apiProvider;

    private final Provider<YExecutors> executorsProvider;

    /**
     * Holds the YTracker provider; its value reaches the module method as the analyticsManager
     * argument.
     */
    private final Provider<YTracker> analyticsManagerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<Gson> gsonProvider;

    public RepositoriesModule_ProvideSimilarsRepositoryFactory(
            RepositoriesModule module,
            Provider<SimilarsApi> apiProvider,
            Provider<YExecutors> executorsProvider,
            Provider<YTracker> analyticsManagerProvider,
            Provider<Application> applicationProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.executorsProvider = executorsProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.applicationProvider = applicationProvider;
        this.gsonProvider = gsonProvider;
    }

    /** Proxies {@link RepositoriesModule#provideSimilarsRepository(SimilarsApi, YExecutors, YTracker, Application, Gson)}. */
    public static SimilarsRepository provideSimilarsRepository(
            RepositoriesModule instance,
            SimilarsApi api,
            YExecutors executors,
            YTracker analyticsManager,
            Application application,
            Gson gson) {
        // A null return from the module triggers a NullPointerException with this message, so null
        // is never handed to the dependent.
        return Preconditions.checkNotNull(
                instance.provideSimilarsRepository(api, executors, analyticsManager, application, gson),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
