/*
 * Builds StoreEditViewModel instances. create stores six providers. Each get call pulls one value
 * from every provider and hands them to newInstance, which calls the view model constructor.
 * Nothing is cached here, so whether two calls share a view model or a dependency depends only on
 * the providers passed to create.
 */
package com.selmetec.youla.store.edit.info.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.domain.interactor.StoreImageLoadInteractor;
import com.selmetec.youla.store.edit.info.domain.interactor.StoreEditInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that StoreEditQualifier appears on one of the injected
 * dependencies. The empty scope metadata means the view model itself carries no scope, so this
 * factory returns a new object on every get.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreEditQualifier")
@ScopeMetadata
public final class StoreEditViewModel_Factory implements Factory<StoreEditViewModel> {
  /**
   * Each provider field is read only inside get, once per call.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactory;

  private final Provider<StoreEditInteractor> storeEditInteractorProvider;

  private final Provider<StoreImageLoadInteractor> storeImageLoadInteractorProvider;

  private final Provider<MediaUploadManagerProvider> mediaUploadManagerProvider;

  private final Provider<String> stringProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory. It only stores the
   * providers and calls none of them, so building the factory never builds a dependency.
   */
  private StoreEditViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactory,
      Provider<StoreEditInteractor> storeEditInteractorProvider,
      Provider<StoreImageLoadInteractor> storeImageLoadInteractorProvider,
      Provider<MediaUploadManagerProvider> mediaUploadManagerProvider,
      Provider<String> stringProvider) {this.resourceProvider = resourceProvider;
    this.schedulersFactory = schedulersFactory;
    this.storeEditInteractorProvider = storeEditInteractorProvider;
    this.storeImageLoadInteractorProvider = storeImageLoadInteractorProvider;
    this.mediaUploadManagerProvider = mediaUploadManagerProvider;
    this.stringProvider = stringProvider;}

  @Override
  public StoreEditViewModel get() {
    // The arguments follow the order of newInstance's parameters. All six types differ, so
    // swapping two of them fails to compile instead of mixing up values. Every provider is queried
    // before the constructor runs, so an exception from any provider stops creation before a view
    // model exists.
    return newInstance(resourceProvider.get(), schedulersFactory.get(), storeEditInteractorProvider.get(), storeImageLoadInteractorProvider.get(), mediaUploadManagerProvider.get(), stringProvider.get());
  }

  public static StoreEditViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactory,
      Provider<StoreEditInteractor> storeEditInteractorProvider,
      Provider<StoreImageLoadInteractor> storeImageLoadInteractorProvider,
      Provider<MediaUploadManagerProvider> mediaUploadManagerProvider,
      Provider<String> stringProvider) {
    return new StoreEditViewModel_Factory(resourceProvider, schedulersFactory, storeEditInteractorProvider, storeImageLoadInteractorProvider, mediaUploadManagerProvider, stringProvider);
  }

  /**
   * Callers that already hold the six resolved values, such as a component or a test, can build
   * the view model here without providers. It adds nothing beyond the constructor call.
   */
  public static StoreEditViewModel newInstance(ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, StoreEditInteractor storeEditInteractor,
      StoreImageLoadInteractor storeImageLoadInteractor,
      MediaUploadManagerProvider mediaUploadManagerProvider, String string) {
    return new StoreEditViewModel(resourceProvider, schedulersFactory, storeEditInteractor, storeImageLoadInteractor, mediaUploadManagerProvider, string);
  }
}
