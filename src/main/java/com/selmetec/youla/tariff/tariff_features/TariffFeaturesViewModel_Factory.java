/*
 * Dagger factory for TariffFeaturesViewModel, whose only dependency is a mapper. create stores the
 * mapper provider, and each get() reads it once and passes the value to newInstance, which builds
 * the view model.
 */
package com.selmetec.youla.tariff.tariff_features;

import com.selmetec.youla.tariff.tariff_features.mapper.TariffFeatureEntitiesToAdapterItemsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TariffFeaturesViewModel_Factory implements Factory<TariffFeaturesViewModel> {
  private final Provider<TariffFeatureEntitiesToAdapterItemsMapper> mapperProvider;

  private TariffFeaturesViewModel_Factory(Provider<TariffFeatureEntitiesToAdapterItemsMapper> mapperProvider) {  
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TariffFeaturesViewModel get() {  
    // Produces a new view model on every call. Whether the mapper is shared between calls depends
    // on what the provider returns.
    return newInstance(mapperProvider.get());
  }

  public static TariffFeaturesViewModel_Factory create(Provider<TariffFeatureEntitiesToAdapterItemsMapper> mapperProvider) {  
    return new TariffFeaturesViewModel_Factory(mapperProvider);
  }

  public static TariffFeaturesViewModel newInstance(TariffFeatureEntitiesToAdapterItemsMapper mapper) {
    return new TariffFeaturesViewModel(mapper);
  }
}
