/*
 * Builds FavoriteListRemapper objects for dagger from a FavoriteService and a Formatter, each
 * drawn from its own provider when get() runs. create() just captures the providers. newInstance
 * is the plain constructor path for callers that already hold both dependencies.
 */
package com.selmetec.youla.favorites.api;

import com.selmetec.youla.utils.Formatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteListRemapper_Factory implements Factory<FavoriteListRemapper> {
  private final Provider<FavoriteService> serviceProvider;

  private final Provider<Formatter> formatterProvider;

  private FavoriteListRemapper_Factory(Provider<FavoriteService> serviceProvider,
      Provider<Formatter> formatterProvider) {
    this.serviceProvider = serviceProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FavoriteListRemapper get() {
    // The service is fetched before the formatter, and each call constructs a distinct remapper.
    return newInstance(serviceProvider.get(), formatterProvider.get());
  }

  public static FavoriteListRemapper_Factory create(
      Provider<FavoriteService> serviceProvider, Provider<Formatter> formatterProvider) {
    return new FavoriteListRemapper_Factory(serviceProvider, formatterProvider);
  }

  public static FavoriteListRemapper newInstance(FavoriteService service, Formatter formatter) {
    return new FavoriteListRemapper(service, formatter);
  }
}
