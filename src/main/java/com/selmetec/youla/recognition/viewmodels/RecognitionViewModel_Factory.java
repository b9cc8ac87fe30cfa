/*
 * Builds RecognitionViewModel instances for Dagger from ten javax.inject.Provider dependencies.
 * The create method wraps the providers in a factory. Its get method draws one value from each
 * provider and passes them to newInstance, which invokes the view model constructor. Unlike the
 * bottom-sheet factory, it also takes a MediaUploadManagerProvider and places the analytics
 * dependency fifth rather than eighth, so the two factories' argument lists are not
 * interchangeable. Nothing is cached, and each get call constructs a new view model.
 */
package com.selmetec.youla.recognition.viewmodels;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.providers.FieldsItemsLoader;
import com.selmetec.youla.providers.MediaUploadManagerProvider;
import com.selmetec.youla.providers.ProductPublishInteractor;
import com.selmetec.youla.recognition.analytics.RecognitionAnalytics;
import com.selmetec.youla.recognition.data.RecognitionRepository;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class RecognitionViewModel_Factory implements Factory<RecognitionViewModel> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Supplies the MediaUploadManagerProvider itself, because the field name drops one Provider
   * suffix. Calling get here returns the MediaUploadManagerProvider, not a media upload manager.
   */
  private final Provider<MediaUploadManagerProvider> mediaUploadManagerProvider;

  private final Provider<RecognitionRepository> repositoryProvider;

  private final Provider<RecognitionAnalytics> analyticsProvider;

  private final Provider<FieldsItemsLoader> loaderProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * Holds a Provider of AbConfigProvider; calling get on it yields the AbConfigProvider instance.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ProductPublishInteractor> interactorProvider;

  private final Provider<Locale> localeProvider;

  /**
   * Stores the providers without null checks, so a null provider surfaces only when get later
   * calls it.
   */
  public RecognitionViewModel_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MediaUploadManagerProvider> mediaUploadManagerProvider,
      Provider<RecognitionRepository> repositoryProvider,
      Provider<RecognitionAnalytics> analyticsProvider, Provider<FieldsItemsLoader> loaderProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ProductPublishInteractor> interactorProvider,
      Provider<Locale> localeProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mediaUploadManagerProvider = mediaUploadManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.loaderProvider = loaderProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.abConfigProvider = abConfigProvider;
    this.interactorProvider = interactorProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public RecognitionViewModel get() {
    // Calls each provider's get exactly once per invocation, left to right in the order
    // newInstance expects. A provider that creates fresh objects therefore yields a new dependency
    // for every view model built.
    return newInstance(resourceProviderProvider.get(), schedulersFactoryProvider.get(), mediaUploadManagerProvider.get(), repositoryProvider.get(), analyticsProvider.get(), loaderProvider.get(), costFormatterProvider.get(), abConfigProvider.get(), interactorProvider.get(), localeProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same ten providers in the same order.
   */
  public static RecognitionViewModel_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MediaUploadManagerProvider> mediaUploadManagerProvider,
      Provider<RecognitionRepository> repositoryProvider,
      Provider<RecognitionAnalytics> analyticsProvider,
      Provider<FieldsItemsLoader> loaderProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ProductPublishInteractor> interactorProvider,
      Provider<Locale> localeProvider) {
    return new RecognitionViewModel_Factory(resourceProviderProvider, schedulersFactoryProvider, mediaUploadManagerProvider, repositoryProvider, analyticsProvider, loaderProvider, costFormatterProvider, abConfigProvider, interactorProvider, localeProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, skipping the providers
   * entirely, for use where the values are at hand.
   */
  public static RecognitionViewModel newInstance(ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, MediaUploadManagerProvider mediaUploadManagerProvider,
      RecognitionRepository repository, RecognitionAnalytics analytics, FieldsItemsLoader loader,
      CostFormatter costFormatter, AbConfigProvider abConfigProvider,
      ProductPublishInteractor interactor, Locale locale) {
    return new RecognitionViewModel(resourceProvider, schedulersFactory, mediaUploadManagerProvider, repository, analytics, loader, costFormatter, abConfigProvider, interactor, locale);
  }
}
