/*
 * Builds DeliveryConfirmationStateMapper instances from four dependencies: a ResourceProvider, a
 * YAdapterItemFactory, a CostFormatter and a Formatter. create stores one provider per dependency,
 * and get resolves all four on each call. newInstance passes them to the constructor, and no
 * mapper is kept between calls.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.Formatter;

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
public final class DeliveryConfirmationStateMapper_Factory implements Factory<DeliveryConfirmationStateMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<Formatter> formatterProvider;

  private DeliveryConfirmationStateMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<Formatter> formatterProvider) {
    this.resourceProvider = resourceProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public DeliveryConfirmationStateMapper get() {
    // Providers are resolved left to right in constructor order. If any provider throws, the
    // exception leaves get and no mapper is built.
    return newInstance(resourceProvider.get(), adapterItemFactoryProvider.get(), costFormatterProvider.get(), formatterProvider.get());
  }

  // Resolves nothing. Every provider is first queried when get runs.
  public static DeliveryConfirmationStateMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<Formatter> formatterProvider) {
    return new DeliveryConfirmationStateMapper_Factory(resourceProvider, adapterItemFactoryProvider, costFormatterProvider, formatterProvider);
  }

  // Takes already-resolved values, so a caller can build the mapper directly without wrapping each
  // dependency in a provider.
  public static DeliveryConfirmationStateMapper newInstance(ResourceProvider resourceProvider,
      YAdapterItemFactory adapterItemFactory, CostFormatter costFormatter, Formatter formatter) {
    return new DeliveryConfirmationStateMapper(resourceProvider, adapterItemFactory, costFormatter, formatter);
  }
}
