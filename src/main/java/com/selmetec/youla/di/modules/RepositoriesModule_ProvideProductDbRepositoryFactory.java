/*
 * Supplies a ProductDbRepository that RepositoriesModule creates from a ContentResolver. get()
 * fetches the resolver from its Provider and forwards it to the static method, which null-checks
 * the module's result.
 */
package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.repository.impl.ProductDbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideProductDbRepositoryFactory implements Factory<ProductDbRepository> {
  private final RepositoriesModule module;
  /**
   * ContentResolver source; it is read on each get(), not at construction.
   */
  private final Provider<ContentResolver> crProvider;

  public RepositoriesModule_ProvideProductDbRepositoryFactory(
      RepositoriesModule module,
      Provider<ContentResolver> crProvider) {
    this.module = module;
    this.crProvider = crProvider;
  }

  @Override
  public ProductDbRepository get() {
    return provideProductDbRepository(module, crProvider.get());
  }

  public static RepositoriesModule_ProvideProductDbRepositoryFactory create(
      RepositoriesModule module,
      Provider<ContentResolver> crProvider) {
    // Static creation path; it only stores its arguments.
    return new RepositoriesModule_ProvideProductDbRepositoryFactory(module, crProvider);
  }

  public static ProductDbRepository provideProductDbRepository(RepositoriesModule module, ContentResolver contentResolver) {
    // checkNotNull throws NullPointerException carrying the message below when the module yields
    // null.
    return Preconditions.checkNotNull(
        module.provideProductDbRepository(contentResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
