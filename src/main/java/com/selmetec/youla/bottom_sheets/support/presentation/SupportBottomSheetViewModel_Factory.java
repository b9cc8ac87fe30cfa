/*
 * Constructs SupportBottomSheetViewModel for Dagger from four dependencies: a SchedulersFactory,
 * SupportAnalytics, SupportApi and a SupportCommunicationMethodModelMapper. Each sits behind its
 * own Provider and is resolved only when get runs. The values are then passed by position to
 * newInstance and on to the view model constructor. The factory holds no other state and caches
 * nothing, so each get produces a new view model.
 */
package com.selmetec.youla.bottom_sheets.support.presentation;

import com.selmetec.youla.bottom_sheets.support.analytics.SupportAnalytics;
import com.selmetec.youla.bottom_sheets.support.api.SupportApi;
import com.selmetec.youla.bottom_sheets.support.api.SupportCommunicationMethodModelMapper;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportBottomSheetViewModel_Factory implements Factory<SupportBottomSheetViewModel> {
  // There is one Provider for each constructor parameter. The field order follows the constructor,
  // so the positional call in get lines up.
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SupportAnalytics> supportAnalyticsProvider;

  private final Provider<SupportApi> supportApiProvider;

  private final Provider<SupportCommunicationMethodModelMapper> supportCommunicationMethodModelMapperProvider;

  public SupportBottomSheetViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportAnalytics> supportAnalyticsProvider,
      Provider<SupportApi> supportApiProvider,
      Provider<SupportCommunicationMethodModelMapper> supportCommunicationMethodModelMapperProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.supportAnalyticsProvider = supportAnalyticsProvider;
    this.supportApiProvider = supportApiProvider;
    this.supportCommunicationMethodModelMapperProvider = supportCommunicationMethodModelMapperProvider;
  }

  @Override
  public SupportBottomSheetViewModel get() {
    // Java evaluates these four get calls left to right, so resolving the schedulers factory
    // happens before analytics, the API and the mapper. Every call builds a fresh view model with
    // freshly resolved arguments.
    return newInstance(schedulersFactoryProvider.get(), supportAnalyticsProvider.get(), supportApiProvider.get(), supportCommunicationMethodModelMapperProvider.get());
  }

  public static SupportBottomSheetViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportAnalytics> supportAnalyticsProvider,
      Provider<SupportApi> supportApiProvider,
      Provider<SupportCommunicationMethodModelMapper> supportCommunicationMethodModelMapperProvider) {
    return new SupportBottomSheetViewModel_Factory(schedulersFactoryProvider, supportAnalyticsProvider, supportApiProvider, supportCommunicationMethodModelMapperProvider);
  }

  // Takes values that are already resolved, so code outside Dagger can build the view model from
  // its own instances with the same argument order.
  public static SupportBottomSheetViewModel newInstance(SchedulersFactory schedulersFactory,
      SupportAnalytics supportAnalytics, SupportApi supportApi,
      SupportCommunicationMethodModelMapper supportCommunicationMethodModelMapper) {
    return new SupportBottomSheetViewModel(schedulersFactory, supportAnalytics, supportApi, supportCommunicationMethodModelMapper);
  }
}
