/*
 * Dagger factory for ProductSaver that holds providers for the account manager, Gson and content
 * resolver.
 */
package com.selmetec.youla.utils;

import android.content.ContentResolver;

import com.selmetec.youla.network.YAccountManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSaver_Factory implements Factory<ProductSaver> {
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ContentResolver> resolverProvider;

  public ProductSaver_Factory(Provider<YAccountManager> accountManagerProvider, Provider<Gson> gsonProvider, Provider<ContentResolver> resolverProvider) {  
    this.accountManagerProvider = accountManagerProvider;
    this.gsonProvider = gsonProvider;
    this.resolverProvider = resolverProvider;
  }

  /**
   * Asks each provider anew on every call, so the same or new instances depend on how the
   * providers are bound, and returns a new ProductSaver.
   */
  @Override public ProductSaver get() {  
    return new ProductSaver(accountManagerProvider.get(), gsonProvider.get(), resolverProvider.get());
  }

  /**
   * Static entry that wraps the three providers in a new factory without calling them.
   */
  public static ProductSaver_Factory create(Provider<YAccountManager> accountManagerProvider, Provider<Gson> gsonProvider, Provider<ContentResolver> resolverProvider) {  
    return new ProductSaver_Factory(accountManagerProvider, gsonProvider, resolverProvider);
  }
}
