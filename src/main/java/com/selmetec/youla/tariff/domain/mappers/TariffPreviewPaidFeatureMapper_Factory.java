/*
 * Builds TariffPreviewPaidFeatureMapper objects from three dependencies: the payment-services
 * TariffActionTypeMapper, a ResourceProvider and a CostFormatter, each held as a provider.
 * create() captures all three. Each get() draws one value from every provider and passes them to
 * newInstance, which invokes the constructor, so no mapper is kept between calls.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffPreviewPaidFeatureMapper_Factory implements Factory<TariffPreviewPaidFeatureMapper> {
  // Refers to the action type mapper from the payment_services package by its fully qualified
  // name, the same type that TariffChoiceActionsMapper_Factory uses.
  private final Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> actionTypeMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  // Private, so callers obtain a factory through create().
  private TariffPreviewPaidFeatureMapper_Factory(
      Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> actionTypeMapperProvider,
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    this.actionTypeMapperProvider = actionTypeMapperProvider;
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffPreviewPaidFeatureMapper get() {
    // The action type mapper provider is queried first and the cost formatter provider last, in
    // left-to-right order. A failure in any of them prevents construction.
    return newInstance(actionTypeMapperProvider.get(), resourceProvider.get(), costFormatterProvider.get());
  }

  public static TariffPreviewPaidFeatureMapper_Factory create(
      Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> actionTypeMapperProvider,
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    return new TariffPreviewPaidFeatureMapper_Factory(actionTypeMapperProvider, resourceProvider, costFormatterProvider);
  }

  // Constructs the mapper directly when all three dependencies are already at hand.
  public static TariffPreviewPaidFeatureMapper newInstance(com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper actionTypeMapper,
      ResourceProvider resourceProvider, CostFormatter costFormatter) {
    return new TariffPreviewPaidFeatureMapper(actionTypeMapper, resourceProvider, costFormatter);
  }
}
