/*
 * Supplies Dagger with ProductDtoToAdapterItemMapper instances by holding one provider per
 * constructor dependency and calling the mapper's constructor with their current values. The
 * component obtains the factory through create, and each get() builds a new mapper from fresh
 * provider values. newInstance is the single place where the constructor is called, so the
 * mapper's dependency list has to match it.
 */
package com.selmetec.youla.favorites.impl.internal.presentation.mapper;

import com.selmetec.youla.domain.feed.VhSettings;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that one of the injected dependencies carries
 * FavoritesTabQualifier, and the empty scope metadata means no caching happens at this level.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.favorites.impl.di.qualifier.FavoritesTabQualifier")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ProductDtoToAdapterItemMapper_Factory implements Factory<ProductDtoToAdapterItemMapper> {
  // The five fields are set once in the constructor and only read by get(), so one factory can
  // serve any number of requests.
  private final Provider<Formatter> formatterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<MyUserIdProvider> myUserIdProviderProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private ProductDtoToAdapterItemMapper_Factory(Provider<Formatter> formatterProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<VhSettings> vhSettingsProvider,
      Provider<MyUserIdProvider> myUserIdProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.formatterProvider = formatterProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.myUserIdProviderProvider = myUserIdProviderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public ProductDtoToAdapterItemMapper get() {
    // Every call pulls a value from each of the five providers and returns a separate mapper
    // instance; any reuse of the dependencies depends on how those providers are bound.
    return newInstance(formatterProvider.get(), costFormatterProvider.get(), vhSettingsProvider.get(), myUserIdProviderProvider.get(), resourceProviderProvider.get());
  }

  // The constructor is private, so create is the only way to build the factory; it only stores the
  // providers and resolves nothing yet.
  public static ProductDtoToAdapterItemMapper_Factory create(Provider<Formatter> formatterProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<VhSettings> vhSettingsProvider,
      Provider<MyUserIdProvider> myUserIdProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new ProductDtoToAdapterItemMapper_Factory(formatterProvider, costFormatterProvider, vhSettingsProvider, myUserIdProviderProvider, resourceProviderProvider);
  }

  // The arguments are passed in the mapper constructor's order, so a change to that constructor
  // has to be reflected here.
  public static ProductDtoToAdapterItemMapper newInstance(Formatter formatter,
      CostFormatter costFormatter, VhSettings vhSettings, MyUserIdProvider myUserIdProvider,
      ResourceProvider resourceProvider) {
    return new ProductDtoToAdapterItemMapper(formatter, costFormatter, vhSettings, myUserIdProvider, resourceProvider);
  }
}
