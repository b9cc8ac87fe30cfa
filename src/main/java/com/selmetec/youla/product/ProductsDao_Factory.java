/*
 * Builds ProductsDao objects from a content resolver, a Gson instance and an account manager, each
 * obtained from its own provider. get resolves the three providers in constructor order and
 * delegates to newInstance, which just calls the constructor. create is the static entry point for
 * making the factory from providers.
 */
package com.selmetec.youla.product;

import android.content.ContentResolver;

import com.selmetec.youla.network.YAccountManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsDao_Factory implements Factory<ProductsDao> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  public ProductsDao_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider, Provider<YAccountManager> accountManagerProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.gsonProvider = gsonProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ProductsDao get() {
    // Providers are resolved on each call, so whether two DAOs share a Gson or resolver depends on
    // how those providers were bound.
    return newInstance(contentResolverProvider.get(), gsonProvider.get(), accountManagerProvider.get());
  }

  public static ProductsDao_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider, Provider<YAccountManager> accountManagerProvider) {
    return new ProductsDao_Factory(contentResolverProvider, gsonProvider, accountManagerProvider);
  }

  public static ProductsDao newInstance(ContentResolver contentResolver, Gson gson,
      YAccountManager accountManager) {
    return new ProductsDao(contentResolver, gson, accountManager);
  }
}
