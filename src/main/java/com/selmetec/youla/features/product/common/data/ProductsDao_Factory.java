/*
 * Supplies ProductsDao to Dagger. create() stores four providers, for the ContentResolver, Gson,
 * YAccountManager and CurrentUserInfoProvider. get() resolves each of them afresh and builds a new
 * DAO through newInstance, so every get() yields a separate ProductsDao unless the caller of this
 * factory caches the binding.
 */
package com.selmetec.youla.features.product.common.data;

import android.content.ContentResolver;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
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
public final class ProductsDao_Factory implements Factory<ProductsDao> {
  /**
   * The ContentResolver comes from the Android framework and is resolved on each get(), not
   * captured once at creation.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private ProductsDao_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider, Provider<YAccountManager> accountManagerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.gsonProvider = gsonProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public ProductsDao get() {
    // Providers are resolved left to right; if one of them throws, no DAO is built.
    return newInstance(contentResolverProvider.get(), gsonProvider.get(), accountManagerProvider.get(), currentUserInfoProvider.get());
  }

  public static ProductsDao_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider, Provider<YAccountManager> accountManagerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new ProductsDao_Factory(contentResolverProvider, gsonProvider, accountManagerProvider, currentUserInfoProvider);
  }

  /**
   * Lets callers that already hold the four dependencies construct the DAO directly; the parameter
   * order must match the ProductsDao constructor.
   */
  public static ProductsDao newInstance(ContentResolver contentResolver, Gson gson,
      YAccountManager accountManager, CurrentUserInfoProvider currentUserInfoProvider) {
    return new ProductsDao(contentResolver, gson, accountManager, currentUserInfoProvider);
  }
}
