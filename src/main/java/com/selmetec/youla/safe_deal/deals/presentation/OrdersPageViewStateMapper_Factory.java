/*
 * Supplies OrdersPageViewStateMapper objects built from a resource provider, an adapter item
 * factory, a cost formatter and a general formatter. create only stores the four providers. get
 * resolves each one once, in that order, and passes them to newInstance, which calls the mapper
 * constructor. Nothing is cached, so every get returns a new mapper.
 */
package com.selmetec.youla.safe_deal.deals.presentation;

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
public final class OrdersPageViewStateMapper_Factory implements Factory<OrdersPageViewStateMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<Formatter> formatterProvider;

  // Private, so instances come only through create. No provider is called at construction time.
  private OrdersPageViewStateMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<Formatter> formatterProvider) {
    this.resourceProvider = resourceProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public OrdersPageViewStateMapper get() {
    // When this factory is the view state mapper provider given to OrdersPageViewModel_Factory,
    // each new view model receives its own freshly built mapper.
    return newInstance(resourceProvider.get(), adapterItemFactoryProvider.get(), costFormatterProvider.get(), formatterProvider.get());
  }

  public static OrdersPageViewStateMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<Formatter> formatterProvider) {
    return new OrdersPageViewStateMapper_Factory(resourceProvider, adapterItemFactoryProvider, costFormatterProvider, formatterProvider);
  }

  public static OrdersPageViewStateMapper newInstance(ResourceProvider resourceProvider,
      YAdapterItemFactory adapterItemFactory, CostFormatter costFormatter, Formatter formatter) {
    // Arguments pass through unchanged, with no null checks, in the mapper constructor's order.
    return new OrdersPageViewStateMapper(resourceProvider, adapterItemFactory, costFormatter, formatter);
  }
}
