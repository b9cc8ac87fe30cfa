/*
 * Builds TariffInfoViewStateMapper objects, each wrapping a TariffInfoToListAdapterItemMapper
 * taken from the stored provider; the result is the type TariffInfoViewModel_Factory's view-state
 * provider supplies.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.mapper;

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
public final class TariffInfoViewStateMapper_Factory implements Factory<TariffInfoViewStateMapper> {
  private final Provider<TariffInfoToListAdapterItemMapper> itemMapperProvider;

  private TariffInfoViewStateMapper_Factory(
      Provider<TariffInfoToListAdapterItemMapper> itemMapperProvider) {
    this.itemMapperProvider = itemMapperProvider;
  }

  @Override
  public TariffInfoViewStateMapper get() {
    // Creates a new view-state mapper on each call, given whatever item mapper the provider
    // returns at that moment.
    return newInstance(itemMapperProvider.get());
  }

  public static TariffInfoViewStateMapper_Factory create(
      Provider<TariffInfoToListAdapterItemMapper> itemMapperProvider) {
    return new TariffInfoViewStateMapper_Factory(itemMapperProvider);
  }

  // Lets a caller that already has an item mapper skip the provider entirely.
  public static TariffInfoViewStateMapper newInstance(TariffInfoToListAdapterItemMapper itemMapper) {
    return new TariffInfoViewStateMapper(itemMapper);
  }
}
