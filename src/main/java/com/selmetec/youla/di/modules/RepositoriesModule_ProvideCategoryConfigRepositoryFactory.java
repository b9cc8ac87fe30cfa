/*
 * Builds a CategoryConfigRepository for Dagger from a YRequestManager and a CategoryRepository.
 * Both are fetched from providers on each get() call and passed with the stored module to
 * provideCategoryConfigRepository. Instances come either from the constructor or from create(),
 * which does the same thing.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.repository.CategoryRepository;
import com.selmetec.youla.repository.categoryconfig.CategoryConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideCategoryConfigRepositoryFactory implements Factory<CategoryConfigRepository> {
    @Override
    public CategoryConfigRepository get() {
        // The request manager provider is asked before the category repository provider; a failure
        // in either one stops the call before the module method runs.
        return provideCategoryConfigRepository(module, yRequestManagerProvider.get(), categoryRepositoryProvider.get());
    }

    private final RepositoriesModule module;

    private final Provider<YRequestManager> yRequestManagerProvider;

    private final Provider<CategoryRepository> categoryRepositoryProvider;

    public RepositoriesModule_ProvideCategoryConfigRepositoryFactory(
            RepositoriesModule module,
            Provider<YRequestManager> yRequestManagerProvider,
            Provider<CategoryRepository> categoryRepositoryProvider) {
        this.module = module;
        this.yRequestManagerProvider = yRequestManagerProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    public static RepositoriesModule_ProvideCategoryConfigRepositoryFactory create(
            RepositoriesModule module,
            Provider<YRequestManager> yRequestManagerProvider,
            Provider<CategoryRepository> categoryRepositoryProvider) {
        // Only forwards to the constructor and checks nothing, so a null module or provider fails
        // later, inside get().
        return new RepositoriesModule_ProvideCategoryConfigRepositoryFactory(module, yRequestManagerProvider, categoryRepositoryProvider);
    }

    /** Proxies {@link RepositoriesModule#provideCategoryConfigRepository(YRequestManager, CategoryRepository)}. */
    public static CategoryConfigRepository provideCategoryConfigRepository(
            RepositoriesModule instance, YRequestManager yRequestManager, CategoryRepository categoryRepository) {
        // Turns a null repository from the module into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
                instance.provideCategoryConfigRepository(yRequestManager, categoryRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
