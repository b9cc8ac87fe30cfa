/*
 * Builds PromocionesViewModel objects from five dependencies: a date-time formatter, the
 * promociones API, an analytics delegate, a resource provider and a schedulers factory. The
 * factory stores one provider per dependency. get resolves all five in constructor order and hands
 * them to newInstance, which calls the view model constructor. create is a static wrapper over the
 * constructor, and newInstance can be used alone when the dependencies already exist.
 */
package com.selmetec.youla.promociones.presentation;

import com.selmetec.youla.promociones.api.PromocionesApi;
import com.selmetec.youla.promociones.delegate.PromocionesAnalyticsDelegate;
import com.selmetec.youla.utils.DateTimeFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromocionesViewModel_Factory implements Factory<PromocionesViewModel> {
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<PromocionesApi> promocionesApiProvider;

  /**
   * The type is the PromocionesAnalyticsDelegate interface, so any binding of that interface can
   * be supplied here, not only one particular implementation.
   */
  private final Provider<PromocionesAnalyticsDelegate> promocionesAnalyticsDelegateProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public PromocionesViewModel_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<PromocionesApi> promocionesApiProvider,
      Provider<PromocionesAnalyticsDelegate> promocionesAnalyticsDelegateProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.promocionesApiProvider = promocionesApiProvider;
    this.promocionesAnalyticsDelegateProvider = promocionesAnalyticsDelegateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public PromocionesViewModel get() {
    // Argument order must match newInstance's parameters, and because all five types differ, a
    // swapped pair would not compile. Adding a dependency therefore means changing the
    // constructor, create, get and newInstance together.
    return newInstance(dateTimeFormatterProvider.get(), promocionesApiProvider.get(), promocionesAnalyticsDelegateProvider.get(), resourceProviderProvider.get(), schedulersFactoryProvider.get());
  }

  public static PromocionesViewModel_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<PromocionesApi> promocionesApiProvider,
      Provider<PromocionesAnalyticsDelegate> promocionesAnalyticsDelegateProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new PromocionesViewModel_Factory(dateTimeFormatterProvider, promocionesApiProvider, promocionesAnalyticsDelegateProvider, resourceProviderProvider, schedulersFactoryProvider);
  }

  public static PromocionesViewModel newInstance(DateTimeFormatter dateTimeFormatter,
      PromocionesApi promocionesApi,
      PromocionesAnalyticsDelegate promocionesAnalyticsDelegate,
      ResourceProvider resourceProvider, SchedulersFactory schedulersFactory) {
    return new PromocionesViewModel(dateTimeFormatter, promocionesApi, promocionesAnalyticsDelegate, resourceProvider, schedulersFactory);
  }
}
