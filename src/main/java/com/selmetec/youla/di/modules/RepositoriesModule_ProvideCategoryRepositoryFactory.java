/*
 * Supplies a CategoryRepository that RepositoriesModule builds from a ContentResolver and
 * YExecutors. get() resolves both Providers, in that order, and routes them through
 * provideCategoryRepository, which calls the module and refuses a null result.
 */
package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.services.CategoryRepository;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final RepositoriesModule module;
  private final Provider<ContentResolver> contentResolverProvider;
  /**
   * Executors come from their own Provider, so the repository receives whatever YExecutors binding
   * the component exposes at each get().
   */
  private final Provider<YExecutors> executorsProvider;

  public RepositoriesModule_ProvideCategoryRepositoryFactory(
      RepositoriesModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public CategoryRepository get() {
    // Every call reaches the module again; any reuse of one repository comes from scoping outside
    // this class.
    return provideCategoryRepository(module, contentResolverProvider.get(), executorsProvider.get());
  }

  public static RepositoriesModule_ProvideCategoryRepositoryFactory create(
      RepositoriesModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider) {
    return new RepositoriesModule_ProvideCategoryRepositoryFactory(module, contentResolverProvider, executorsProvider);
  }

  public static CategoryRepository provideCategoryRepository(
      RepositoriesModule module,
      ContentResolver contentResolver,
      YExecutors executors) {
    // NullPointerException with the message below is thrown if the module returns null.
    return Preconditions.checkNotNull(
        module.provideCategoryRepository(contentResolver, executors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
