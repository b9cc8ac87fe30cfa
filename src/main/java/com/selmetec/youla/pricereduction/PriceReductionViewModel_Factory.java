/*
 * Builds PriceReductionViewModel instances from three providers. The instance method get pulls one
 * suggestion price provider, one mapper and one cost formatter, then hands them to the static
 * newInstance, which calls the constructor in that argument order. create is a static wrapper
 * around the constructor. newInstance can also be called directly when the three dependencies are
 * already at hand.
 */
package com.selmetec.youla.pricereduction;

import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceReductionViewModel_Factory implements Factory<PriceReductionViewModel> {
  /**
   * Providers are stored unresolved and nothing is fetched until get runs, so each get call asks
   * every provider again.
   */
  private final Provider<SuggestionPriceProvider> suggestionPriceProvider;

  private final Provider<SuggestionPriceMapper> suggestionPriceMapperProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  public PriceReductionViewModel_Factory(
      Provider<SuggestionPriceProvider> suggestionPriceProvider,
      Provider<SuggestionPriceMapper> suggestionPriceMapperProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.suggestionPriceProvider = suggestionPriceProvider;
    this.suggestionPriceMapperProvider = suggestionPriceMapperProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public PriceReductionViewModel get() {
    return newInstance(suggestionPriceProvider.get(), suggestionPriceMapperProvider.get(), costFormatterProvider.get());
  }

  public static PriceReductionViewModel_Factory create(
      Provider<SuggestionPriceProvider> suggestionPriceProvider,
      Provider<SuggestionPriceMapper> suggestionPriceMapperProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new PriceReductionViewModel_Factory(suggestionPriceProvider, suggestionPriceMapperProvider, costFormatterProvider);
  }

  public static PriceReductionViewModel newInstance(SuggestionPriceProvider suggestionPriceProvider,
      SuggestionPriceMapper suggestionPriceMapper, CostFormatter costFormatter) {
    return new PriceReductionViewModel(suggestionPriceProvider, suggestionPriceMapper, costFormatter);
  }
}
