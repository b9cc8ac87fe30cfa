/*
 * Builds PromocodesRepository objects from a PromocodesApi and a PromocodesBgColorFactory. get
 * resolves both providers and hands the values to newInstance, which runs the constructor. create
 * is the static way to wrap the two providers in a factory.
 */
package com.selmetec.youla.promocodes.data;

import com.selmetec.youla.promocodes.presentation.PromocodesBgColorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromocodesRepository_Factory implements Factory<PromocodesRepository> {
  private final Provider<PromocodesApi> promocodesApiProvider;

  private final Provider<PromocodesBgColorFactory> promocodesBgColorFactoryProvider;

  public PromocodesRepository_Factory(Provider<PromocodesApi> promocodesApiProvider,
      Provider<PromocodesBgColorFactory> promocodesBgColorFactoryProvider) {
    this.promocodesApiProvider = promocodesApiProvider;
    this.promocodesBgColorFactoryProvider = promocodesBgColorFactoryProvider;
  }

  @Override
  public PromocodesRepository get() {
    // Nothing is cached: each call resolves the api first, then the color factory, and builds a
    // new repository, so sharing depends on how the providers are wired.
    return newInstance(promocodesApiProvider.get(), promocodesBgColorFactoryProvider.get());
  }

  public static PromocodesRepository_Factory create(Provider<PromocodesApi> promocodesApiProvider,
      Provider<PromocodesBgColorFactory> promocodesBgColorFactoryProvider) {
    return new PromocodesRepository_Factory(promocodesApiProvider, promocodesBgColorFactoryProvider);
  }

  /**
   * Lets callers that already hold both objects build a repository without going through
   * providers.
   */
  public static PromocodesRepository newInstance(PromocodesApi promocodesApi,
      PromocodesBgColorFactory promocodesBgColorFactory) {
    return new PromocodesRepository(promocodesApi, promocodesBgColorFactory);
  }
}
