/*
 * Builds TariffsMapper objects from eleven collaborators, starting with a ResourceProvider and
 * ending with a CostFormatter. The factory keeps one Provider per constructor argument and calls
 * none of them until get runs. Each get call then asks every provider for a value, in constructor
 * order, and hands the results to newInstance, which calls the TariffsMapper constructor directly.
 * create is the only way to obtain a factory, and newInstance serves callers that already hold
 * resolved dependencies.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffsMapper_Factory implements Factory<TariffsMapper> {
  /**
   * Whether two get calls receive the same ResourceProvider depends on what this provider returns,
   * not on this factory, because the factory never caches resolved values.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TariffHeaderItemMapper> tariffHeaderItemMapperProvider;

  private final Provider<TariffBlockMapper> tariffBlockMapperProvider;

  private final Provider<TariffMigrationDefferMapper> tariffMigrationDefferMapperProvider;

  private final Provider<TariffBannerMapper> tariffBannerMapperProvider;

  private final Provider<TariffFeatureDataListToHashMapper> tariffFeatureDataListToHashMapperProvider;

  private final Provider<TariffBannerChoicesMapper> tariffBannerChoicesMapperProvider;

  private final Provider<TariffBannerFeatureMapper> tariffBannerFeatureMapperProvider;

  /**
   * Written fully qualified because this type comes from the payment_services data mapper package
   * and is not imported. It is the ninth constructor argument.
   */
  private final Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> tariffActionTypeMapperProvider;

  private final Provider<TariffInfoBlockMapper> tariffInfoBlockMapperProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * Private, so instances come only from create. It stores the providers as given and calls none
   * of them.
   */
  private TariffsMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<TariffHeaderItemMapper> tariffHeaderItemMapperProvider,
      Provider<TariffBlockMapper> tariffBlockMapperProvider,
      Provider<TariffMigrationDefferMapper> tariffMigrationDefferMapperProvider,
      Provider<TariffBannerMapper> tariffBannerMapperProvider,
      Provider<TariffFeatureDataListToHashMapper> tariffFeatureDataListToHashMapperProvider,
      Provider<TariffBannerChoicesMapper> tariffBannerChoicesMapperProvider,
      Provider<TariffBannerFeatureMapper> tariffBannerFeatureMapperProvider,
      Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> tariffActionTypeMapperProvider,
      Provider<TariffInfoBlockMapper> tariffInfoBlockMapperProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.tariffHeaderItemMapperProvider = tariffHeaderItemMapperProvider;
    this.tariffBlockMapperProvider = tariffBlockMapperProvider;
    this.tariffMigrationDefferMapperProvider = tariffMigrationDefferMapperProvider;
    this.tariffBannerMapperProvider = tariffBannerMapperProvider;
    this.tariffFeatureDataListToHashMapperProvider = tariffFeatureDataListToHashMapperProvider;
    this.tariffBannerChoicesMapperProvider = tariffBannerChoicesMapperProvider;
    this.tariffBannerFeatureMapperProvider = tariffBannerFeatureMapperProvider;
    this.tariffActionTypeMapperProvider = tariffActionTypeMapperProvider;
    this.tariffInfoBlockMapperProvider = tariffInfoBlockMapperProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffsMapper get() {
    // Resolves all eleven providers on every call, so each new TariffsMapper gets whatever its
    // providers return at that moment. The argument order mirrors newInstance, and because all
    // eleven parameter types differ, a reordering would fail to compile rather than silently swap
    // values.
    return newInstance(resourceProvider.get(), tariffHeaderItemMapperProvider.get(), tariffBlockMapperProvider.get(), tariffMigrationDefferMapperProvider.get(), tariffBannerMapperProvider.get(), tariffFeatureDataListToHashMapperProvider.get(), tariffBannerChoicesMapperProvider.get(), tariffBannerFeatureMapperProvider.get(), tariffActionTypeMapperProvider.get(), tariffInfoBlockMapperProvider.get(), costFormatterProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers on each call. This differs from the
   * dependency-free factories in these files, whose create returns one shared holder instance.
   */
  public static TariffsMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<TariffHeaderItemMapper> tariffHeaderItemMapperProvider,
      Provider<TariffBlockMapper> tariffBlockMapperProvider,
      Provider<TariffMigrationDefferMapper> tariffMigrationDefferMapperProvider,
      Provider<TariffBannerMapper> tariffBannerMapperProvider,
      Provider<TariffFeatureDataListToHashMapper> tariffFeatureDataListToHashMapperProvider,
      Provider<TariffBannerChoicesMapper> tariffBannerChoicesMapperProvider,
      Provider<TariffBannerFeatureMapper> tariffBannerFeatureMapperProvider,
      Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> tariffActionTypeMapperProvider,
      Provider<TariffInfoBlockMapper> tariffInfoBlockMapperProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new TariffsMapper_Factory(resourceProvider, tariffHeaderItemMapperProvider, tariffBlockMapperProvider, tariffMigrationDefferMapperProvider, tariffBannerMapperProvider, tariffFeatureDataListToHashMapperProvider, tariffBannerChoicesMapperProvider, tariffBannerFeatureMapperProvider, tariffActionTypeMapperProvider, tariffInfoBlockMapperProvider, costFormatterProvider);
  }

  /**
   * A plain constructor call with already resolved dependencies. No provider is consulted here, so
   * callers such as get must resolve every argument first.
   */
  public static TariffsMapper newInstance(ResourceProvider resourceProvider,
      TariffHeaderItemMapper tariffHeaderItemMapper, TariffBlockMapper tariffBlockMapper,
      TariffMigrationDefferMapper tariffMigrationDefferMapper, TariffBannerMapper tariffBannerMapper,
      TariffFeatureDataListToHashMapper tariffFeatureDataListToHashMapper,
      TariffBannerChoicesMapper tariffBannerChoicesMapper,
      TariffBannerFeatureMapper tariffBannerFeatureMapper,
      com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper tariffActionTypeMapper,
      TariffInfoBlockMapper tariffInfoBlockMapper,
      CostFormatter costFormatter) {
    return new TariffsMapper(resourceProvider, tariffHeaderItemMapper, tariffBlockMapper, tariffMigrationDefferMapper, tariffBannerMapper, tariffFeatureDataListToHashMapper, tariffBannerChoicesMapper, tariffBannerFeatureMapper, tariffActionTypeMapper, tariffInfoBlockMapper, costFormatter);
  }
}
