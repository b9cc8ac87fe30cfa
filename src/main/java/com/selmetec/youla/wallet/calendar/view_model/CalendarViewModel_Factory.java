/*
 * Builds CalendarViewModel objects from four providers: resources, a date-range title mapper, the
 * calendar interactor and the calendar mapper. create only keeps the providers. get resolves all
 * four on each call and hands them to newInstance, which forwards them to the view model
 * constructor in the same order. Nothing is cached here, so every get call yields a separate view
 * model.
 */
package com.selmetec.youla.wallet.calendar.view_model;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.wallet.balance.domain.mapper.WalletTransactionRangeDateTitleMapper;
import com.selmetec.youla.wallet.calendar.CalendarInteractor;
import com.selmetec.youla.wallet.calendar.CalendarMapper;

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
public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<WalletTransactionRangeDateTitleMapper> rangeDateTitleMapperProvider;

  private final Provider<CalendarInteractor> interactorProvider;

  private final Provider<CalendarMapper> calendarMapperProvider;

  private CalendarViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<WalletTransactionRangeDateTitleMapper> rangeDateTitleMapperProvider,
      Provider<CalendarInteractor> interactorProvider,
      Provider<CalendarMapper> calendarMapperProvider) {
    this.resourceProvider = resourceProvider;
    this.rangeDateTitleMapperProvider = rangeDateTitleMapperProvider;
    this.interactorProvider = interactorProvider;
    this.calendarMapperProvider = calendarMapperProvider;
  }

  @Override
  public CalendarViewModel get() {
    // Providers are read fresh on each call. Whether they return new or shared dependencies
    // depends on how each provider was bound.
    return newInstance(resourceProvider.get(), rangeDateTitleMapperProvider.get(), interactorProvider.get(), calendarMapperProvider.get());
  }

  // Callers supply all four providers up front. Reordering parameters here or in the constructor
  // must be matched in the call below.
  public static CalendarViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<WalletTransactionRangeDateTitleMapper> rangeDateTitleMapperProvider,
      Provider<CalendarInteractor> interactorProvider,
      Provider<CalendarMapper> calendarMapperProvider) {
    return new CalendarViewModel_Factory(resourceProvider, rangeDateTitleMapperProvider, interactorProvider, calendarMapperProvider);
  }

  // Static entry point for callers that already hold the four dependencies, bypassing providers
  // entirely.
  public static CalendarViewModel newInstance(ResourceProvider resourceProvider,
      WalletTransactionRangeDateTitleMapper rangeDateTitleMapper, CalendarInteractor interactor,
      CalendarMapper calendarMapper) {
    return new CalendarViewModel(resourceProvider, rangeDateTitleMapper, interactor, calendarMapper);
  }
}
