/*
 * Builds SupportBottomSheetViewModel from four providers. create() stores the providers. get()
 * pulls one value from each and forwards them to newInstance(), which simply calls the view model
 * constructor in the same argument order. Callers that already hold the four dependencies can use
 * newInstance() directly and bypass the providers.
 */
package com.selmetec.youla.support.impl.internal.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.support.impl.internal.data.SupportApi;
import com.selmetec.youla.support.impl.internal.domain.SupportAnalytics;
import com.selmetec.youla.support.impl.internal.domain.SupportCommunicationMethodModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata means the binding is unscoped, and nothing here caches: every get()
 * returns a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportBottomSheetViewModel_Factory implements Factory<SupportBottomSheetViewModel> {
  /**
   * Providers are kept instead of resolved values, so the dependencies are looked up again on each
   * get(); the factory itself holds no other state.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SupportAnalytics> analyticsProvider;

  private final Provider<SupportApi> apiProvider;

  private final Provider<SupportCommunicationMethodModelMapper> communicationMethodModelMapperProvider;

  private SupportBottomSheetViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportAnalytics> analyticsProvider, Provider<SupportApi> apiProvider,
      Provider<SupportCommunicationMethodModelMapper> communicationMethodModelMapperProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiProvider = apiProvider;
    this.communicationMethodModelMapperProvider = communicationMethodModelMapperProvider;
  }

  @Override
  public SupportBottomSheetViewModel get() {
    // Providers are queried left to right, schedulers then analytics then API then mapper. If an
    // earlier get() throws, the later providers are never called and no view model is created.
    return newInstance(schedulersFactoryProvider.get(), analyticsProvider.get(), apiProvider.get(), communicationMethodModelMapperProvider.get());
  }

  public static SupportBottomSheetViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportAnalytics> analyticsProvider, Provider<SupportApi> apiProvider,
      Provider<SupportCommunicationMethodModelMapper> communicationMethodModelMapperProvider) {
    return new SupportBottomSheetViewModel_Factory(schedulersFactoryProvider, analyticsProvider, apiProvider, communicationMethodModelMapperProvider);
  }

  /**
   * The argument order must match the SupportBottomSheetViewModel constructor exactly, because the
   * values are passed straight through.
   */
  public static SupportBottomSheetViewModel newInstance(SchedulersFactory schedulersFactory,
      SupportAnalytics analytics, SupportApi api,
      SupportCommunicationMethodModelMapper communicationMethodModelMapper) {
    return new SupportBottomSheetViewModel(schedulersFactory, analytics, api, communicationMethodModelMapper);
  }
}
