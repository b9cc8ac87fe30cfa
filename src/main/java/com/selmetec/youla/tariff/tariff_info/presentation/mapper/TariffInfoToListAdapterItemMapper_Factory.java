/*
 * Builds TariffInfoToListAdapterItemMapper objects from a BaseTariffMapper and a
 * TariffActionStyleToComponentButtonStyleMapper. create() keeps the two providers, and get()
 * resolves both and calls newInstance, which passes them to the mapper constructor in that order.
 * The resulting mapper is the type that TariffInfoViewStateMapper_Factory's provider supplies.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.mapper;

import com.selmetec.youla.tariff.domain.mappers.BaseTariffMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffActionStyleToComponentButtonStyleMapper;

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
public final class TariffInfoToListAdapterItemMapper_Factory implements Factory<TariffInfoToListAdapterItemMapper> {
  private final Provider<BaseTariffMapper> baseTariffMapperProvider;

  // TariffInfoFragment is injected with this same button style mapper type, so whether both get
  // one instance depends on the provider's scope.
  private final Provider<TariffActionStyleToComponentButtonStyleMapper> buttonStyleMapperProvider;

  private TariffInfoToListAdapterItemMapper_Factory(
      Provider<BaseTariffMapper> baseTariffMapperProvider,
      Provider<TariffActionStyleToComponentButtonStyleMapper> buttonStyleMapperProvider) {
    this.baseTariffMapperProvider = baseTariffMapperProvider;
    this.buttonStyleMapperProvider = buttonStyleMapperProvider;
  }

  @Override
  public TariffInfoToListAdapterItemMapper get() {
    // The base mapper is resolved before the button style mapper, and each call yields a new
    // mapper.
    return newInstance(baseTariffMapperProvider.get(), buttonStyleMapperProvider.get());
  }

  public static TariffInfoToListAdapterItemMapper_Factory create(
      Provider<BaseTariffMapper> baseTariffMapperProvider,
      Provider<TariffActionStyleToComponentButtonStyleMapper> buttonStyleMapperProvider) {
    return new TariffInfoToListAdapterItemMapper_Factory(baseTariffMapperProvider, buttonStyleMapperProvider);
  }

  public static TariffInfoToListAdapterItemMapper newInstance(BaseTariffMapper baseTariffMapper,
      TariffActionStyleToComponentButtonStyleMapper buttonStyleMapper) {
    return new TariffInfoToListAdapterItemMapper(baseTariffMapper, buttonStyleMapper);
  }
}
