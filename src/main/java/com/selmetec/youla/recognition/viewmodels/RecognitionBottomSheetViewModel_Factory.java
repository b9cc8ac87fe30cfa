/*
 * Builds RecognitionBottomSheetViewModel instances for Dagger from nine javax.inject.Provider
 * dependencies. The static create method wraps the providers in a factory object. That object's
 * get method pulls one value from each provider and hands them to newInstance, which calls the
 * view model constructor. Nothing is cached here, so every get call runs the constructor again.
 * Whether the dependencies themselves are shared between view models depends on the providers
 * passed in.
 */
package com.selmetec.youla.recognition.viewmodels;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.providers.FieldsItemsLoader;
import com.selmetec.youla.providers.ProductPublishInteractor;
import com.selmetec.youla.recognition.analytics.RecognitionAnalytics;
import com.selmetec.youla.recognition.data.RecognitionRepository;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class RecognitionBottomSheetViewModel_Factory implements Factory<RecognitionBottomSheetViewModel> {
  /**
   * Each provider field is set once in the constructor and read on every get call. None is
   * null-checked, so a null provider only fails, with a NullPointerException, when get runs.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<RecognitionRepository> repositoryProvider;

  private final Provider<FieldsItemsLoader> loaderProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * Despite its name, this field holds a Provider of AbConfigProvider, not the AbConfigProvider
   * itself.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ProductPublishInteractor> interactorProvider;

  private final Provider<RecognitionAnalytics> analyticsProvider;

  private final Provider<Locale> localeProvider;

  public RecognitionBottomSheetViewModel_Factory(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RecognitionRepository> repositoryProvider,
      Provider<FieldsItemsLoader> loaderProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ProductPublishInteractor> interactorProvider,
      Provider<RecognitionAnalytics> analyticsProvider,
      Provider<Locale> localeProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.loaderProvider = loaderProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.abConfigProvider = abConfigProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public RecognitionBottomSheetViewModel get() {
    // Providers are queried left to right in argument order, so any side effects of their get
    // methods happen in that order. The order must also match newInstance's parameter list.
    return newInstance(resourceProviderProvider.get(), schedulersFactoryProvider.get(), repositoryProvider.get(), loaderProvider.get(), costFormatterProvider.get(), abConfigProvider.get(), interactorProvider.get(), analyticsProvider.get(), localeProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same nine providers in the same
   * order.
   */
  public static RecognitionBottomSheetViewModel_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RecognitionRepository> repositoryProvider,
      Provider<FieldsItemsLoader> loaderProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ProductPublishInteractor> interactorProvider,
      Provider<RecognitionAnalytics> analyticsProvider,
      Provider<Locale> localeProvider) {
    return new RecognitionBottomSheetViewModel_Factory(resourceProviderProvider, schedulersFactoryProvider, repositoryProvider, loaderProvider, costFormatterProvider, abConfigProvider, interactorProvider, analyticsProvider, localeProvider);
  }

  /**
   * Constructs the view model directly from values that are already resolved, bypassing the
   * providers. Callers that already hold the dependencies can use it without a factory object.
   */
  public static RecognitionBottomSheetViewModel newInstance(ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, RecognitionRepository repository,
      FieldsItemsLoader loader, CostFormatter costFormatter, AbConfigProvider abConfigProvider,
      ProductPublishInteractor interactor, RecognitionAnalytics analytics, Locale locale) {
    return new RecognitionBottomSheetViewModel(resourceProvider, schedulersFactory, repository, loader, costFormatter, abConfigProvider, interactor, analytics, locale);
  }
}
