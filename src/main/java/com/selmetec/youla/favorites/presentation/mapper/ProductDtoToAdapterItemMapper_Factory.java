/*
 * Creates ProductDtoToAdapterItemMapper objects from five providers: a general formatter, a cost
 * formatter, view holder settings, the current user id source and resources. get() resolves all
 * five and calls newInstance, which builds a new mapper each time. The mapper made here is one of
 * the inputs that FavoritesTabViewModel_Factory requests.
 */
package com.selmetec.youla.favorites.presentation.mapper;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.providers.MyUserIdProvider;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Lists a qualifier annotation found on an injected input of the mapper, so the component must
 * supply the binding carrying that qualifier rather than the plain binding of the same type.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.saved_search.savedsearches.di.qualifier.FavoritesTabQualifier")
@DaggerGenerated
public final class ProductDtoToAdapterItemMapper_Factory
    implements Factory<ProductDtoToAdapterItemMapper> {
  private final Provider<Formatter> formatterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * Settings are taken from a provider on each get(), so mappers built at different times may
   * receive different settings objects if the binding is unscoped.
   */
  private final Provider<VhSettings> settingsProvider;

  /**
   * The field is a Provider of MyUserIdProvider; FavoritesTabRepositoryImpl_Factory asks for the
   * same type.
   */
  private final Provider<MyUserIdProvider> userIdProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ProductDtoToAdapterItemMapper_Factory(
      Provider<Formatter> formatterProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<VhSettings> settingsProvider,
      Provider<MyUserIdProvider> userIdProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.formatterProvider = formatterProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.settingsProvider = settingsProvider;
    this.userIdProvider = userIdProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Five provider reads happen in argument order; the resulting mapper is not cached, so two calls
   * return two separate mappers.
   */
  @Override
  public ProductDtoToAdapterItemMapper get() {
    return newInstance(
        formatterProvider.get(),
        costFormatterProvider.get(),
        settingsProvider.get(),
        userIdProvider.get(),
        resourceProvider.get());
  }

  public static ProductDtoToAdapterItemMapper_Factory create(
      Provider<Formatter> formatterProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<VhSettings> settingsProvider,
      Provider<MyUserIdProvider> userIdProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ProductDtoToAdapterItemMapper_Factory(
        formatterProvider,
        costFormatterProvider,
        settingsProvider,
        userIdProvider,
        resourceProvider);
  }

  /**
   * Argument order matches the mapper's constructor exactly; both formatters are separate
   * parameters and must not be swapped.
   */
  public static ProductDtoToAdapterItemMapper newInstance(
      Formatter formatter,
      CostFormatter costFormatter,
      VhSettings settings,
      MyUserIdProvider userIdProvider,
      ResourceProvider resourceProvider) {
    return new ProductDtoToAdapterItemMapper(
        formatter, costFormatter, settings, userIdProvider, resourceProvider);
  }
}
