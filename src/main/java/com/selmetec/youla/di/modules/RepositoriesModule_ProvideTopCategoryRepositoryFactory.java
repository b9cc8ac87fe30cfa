/*
 * Provides a TopCategoryRepository by passing the YRequestManager from its provider to the
 * module's provideTopCategoryRepository. get() reads the provider and calls the module anew each
 * time, and the static proxy rejects a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.repository.category.TopCategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideTopCategoryRepositoryFactory implements Factory<TopCategoryRepository> {
    @Override
    public TopCategoryRepository get() {
        // No caching here: every call asks the provider again and builds the repository through
        // the module once more.
        return provideTopCategoryRepository(module, yRequestManagerProvider.get());
    }

    private final RepositoriesModule module;

    private final Provider<YRequestManager> yRequestManagerProvider;

    public RepositoriesModule_ProvideTopCategoryRepositoryFactory(
            RepositoriesModule module, Provider<YRequestManager> yRequestManagerProvider) {
        this.module = module;
        this.yRequestManagerProvider = yRequestManagerProvider;
    }

    public static RepositoriesModule_ProvideTopCategoryRepositoryFactory create(
            RepositoriesModule module, Provider<YRequestManager> yRequestManagerProvider) {
        // Same effect as the constructor.
        return new RepositoriesModule_ProvideTopCategoryRepositoryFactory(module, yRequestManagerProvider);
    }

    /** Proxies {@link RepositoriesModule#provideTopCategoryRepository(YRequestManager)}. */
    public static TopCategoryRepository provideTopCategoryRepository(
            RepositoriesModule instance, YRequestManager yRequestManager) {
        // A null repository from the module is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                instance.provideTopCategoryRepository(yRequestManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
