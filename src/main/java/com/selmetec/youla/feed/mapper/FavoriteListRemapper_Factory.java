/*
 * Dagger factory for FavoriteListRemapper, which needs a FavoriteServiceProvider and a Formatter.
 * The constructor or create only stores the two providers. Each get then asks both providers for a
 * value and passes them to newInstance, so the remapper always receives whatever those providers
 * return at that moment. newInstance lets callers that already hold both objects skip the
 * providers.
 */
package com.selmetec.youla.feed.mapper;

import com.selmetec.youla.providers.FavoriteServiceProvider;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteListRemapper_Factory implements Factory<FavoriteListRemapper> {
  private final Provider<FavoriteServiceProvider> favoriteServiceProvider;

  private final Provider<Formatter> formatterProvider;

  public FavoriteListRemapper_Factory(
      Provider<FavoriteServiceProvider> favoriteServiceProvider,
      Provider<Formatter> formatterProvider) {
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FavoriteListRemapper get() {
    // Both providers are read on every call, in constructor-argument order, so scoping or caching
    // of the dependencies is decided by the providers, not here.
    return newInstance(favoriteServiceProvider.get(), formatterProvider.get());
  }

  public static FavoriteListRemapper_Factory create(
      Provider<FavoriteServiceProvider> favoriteServiceProvider,
      Provider<Formatter> formatterProvider) {
    return new FavoriteListRemapper_Factory(favoriteServiceProvider, formatterProvider);
  }

  public static FavoriteListRemapper newInstance(FavoriteServiceProvider favoriteServiceProvider,
      Formatter formatter) {
    return new FavoriteListRemapper(favoriteServiceProvider, formatter);
  }
}
