/*
 * Supplies SoldRepository objects built from five providers: category repository, sold API,
 * content resolver, Gson and account manager. create() stores the providers. Each get() reads them
 * all and hands the values through newInstance() to the SoldRepository constructor, so every call
 * yields a distinct repository.
 */
package com.selmetec.youla.features.product.sold;

import android.content.ContentResolver;

import com.selmetec.youla.categories.api.data.CategoryRepository;
import com.selmetec.youla.features.network.YAccountManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoldRepository_Factory implements Factory<SoldRepository> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<SoldApi> soldApiProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  /**
   * Private, so construction goes through create(). Nothing is resolved at this point.
   */
  private SoldRepository_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SoldApi> soldApiProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider, Provider<YAccountManager> accountManagerProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.soldApiProvider = soldApiProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.gsonProvider = gsonProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public SoldRepository get() {
    // Each provider is read once per call, in the same order as the constructor parameters. The
    // result is not kept, so two calls give two separate repositories.
    return newInstance(categoryRepositoryProvider.get(), soldApiProvider.get(), contentResolverProvider.get(), gsonProvider.get(), accountManagerProvider.get());
  }

  public static SoldRepository_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SoldApi> soldApiProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider, Provider<YAccountManager> accountManagerProvider) {
    return new SoldRepository_Factory(categoryRepositoryProvider, soldApiProvider, contentResolverProvider, gsonProvider, accountManagerProvider);
  }

  /**
   * Builds a repository from values that are already resolved. They reach the constructor
   * unchanged.
   */
  public static SoldRepository newInstance(CategoryRepository categoryRepository, SoldApi soldApi,
      ContentResolver contentResolver, Gson gson, YAccountManager accountManager) {
    return new SoldRepository(categoryRepository, soldApi, contentResolver, gson, accountManager);
  }
}
