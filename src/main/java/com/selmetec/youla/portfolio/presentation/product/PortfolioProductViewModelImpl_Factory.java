/*
 * Creates PortfolioProductViewModelImpl instances that need a SavedStateHandle from the caller
 * alongside twelve injected dependencies. create stores the twelve providers. get takes the handle
 * as its one argument, resolves every provider, and hands all thirteen values to newInstance,
 * which calls the constructor. This class does not implement Dagger's Factory interface because
 * get needs that argument. PortfolioProductViewModelImpl_Factory_Impl wraps it to expose the
 * create(SavedStateHandle) method of PortfolioProductViewModelImpl.Factory.
 */
package com.selmetec.youla.portfolio.presentation.product;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.portfolio.data.PortfolioRepository;
import com.selmetec.youla.portfolio.domain.MediaUploadManagerWrapper;
import com.selmetec.youla.portfolio.domain.PortfolioReducer;
import com.selmetec.youla.portfolio.domain.initializer.PortfolioGalleryInitializer;
import com.selmetec.youla.portfolio.domain.initializer.PortfolioLogicInitializer;
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalUiEventMapper;
import com.selmetec.youla.portfolio.domain.side_effect.PortfolioGallerySideEffect;
import com.selmetec.youla.portfolio.domain.side_effect.PortfolioLogicSideEffect;
import com.selmetec.youla.portfolio.domain.side_effect.PortfolioProductLogicSideEffect;
import com.selmetec.youla.portfolio.presentation.mapper.PortfolioItemsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names PortfolioProductQualifier, so at least one of the dependencies
 * below is bound under that qualifier rather than as its plain type.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.portfolio.di.PortfolioProductQualifier")
@ScopeMetadata
public final class PortfolioProductViewModelImpl_Factory {
  /**
   * Every field holds a provider rather than a value, so nothing is resolved until get runs. The
   * SavedStateHandle has no field because it is supplied fresh on each call.
   */
  private final Provider<MediaUploadManagerWrapper> mediaUploadManagerWrapperProvider;

  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  private final Provider<PortfolioGalleryInitializer> galleryInitializerProvider;

  private final Provider<PortfolioLogicInitializer> logicInitializerProvider;

  private final Provider<PortfolioGallerySideEffect> gallerySideEffectProvider;

  private final Provider<PortfolioLogicSideEffect> logicSideEffectProvider;

  private final Provider<PortfolioProductLogicSideEffect> productLogicSideEffectProvider;

  private final Provider<PortfolioReducer> reducerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PortfolioExternalUiEventMapper> externalUiEventMapperProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<PortfolioItemsMapper> itemsMapperProvider;

  /**
   * Private. The parameters here and in create leave out the SavedStateHandle, which only appears
   * when get is called.
   */
  private PortfolioProductViewModelImpl_Factory(
      Provider<MediaUploadManagerWrapper> mediaUploadManagerWrapperProvider,
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<PortfolioGalleryInitializer> galleryInitializerProvider,
      Provider<PortfolioLogicInitializer> logicInitializerProvider,
      Provider<PortfolioGallerySideEffect> gallerySideEffectProvider,
      Provider<PortfolioLogicSideEffect> logicSideEffectProvider,
      Provider<PortfolioProductLogicSideEffect> productLogicSideEffectProvider,
      Provider<PortfolioReducer> reducerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PortfolioExternalUiEventMapper> externalUiEventMapperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PortfolioItemsMapper> itemsMapperProvider) {
    this.mediaUploadManagerWrapperProvider = mediaUploadManagerWrapperProvider;
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
    this.galleryInitializerProvider = galleryInitializerProvider;
    this.logicInitializerProvider = logicInitializerProvider;
    this.gallerySideEffectProvider = gallerySideEffectProvider;
    this.logicSideEffectProvider = logicSideEffectProvider;
    this.productLogicSideEffectProvider = productLogicSideEffectProvider;
    this.reducerProvider = reducerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.externalUiEventMapperProvider = externalUiEventMapperProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.itemsMapperProvider = itemsMapperProvider;
  }

  /**
   * savedStateHandle goes third, between the repository and the gallery initializer, matching the
   * constructor. Each call resolves all twelve providers again and builds a fresh view model, so
   * two calls with the same handle still yield two distinct objects. This method does not check
   * the handle for null; it passes it straight on.
   */
  public PortfolioProductViewModelImpl get(SavedStateHandle savedStateHandle) {
    return newInstance(mediaUploadManagerWrapperProvider.get(), portfolioRepositoryProvider.get(), savedStateHandle, galleryInitializerProvider.get(), logicInitializerProvider.get(), gallerySideEffectProvider.get(), logicSideEffectProvider.get(), productLogicSideEffectProvider.get(), reducerProvider.get(), schedulersFactoryProvider.get(), externalUiEventMapperProvider.get(), resourceProviderProvider.get(), itemsMapperProvider.get());
  }

  public static PortfolioProductViewModelImpl_Factory create(
      Provider<MediaUploadManagerWrapper> mediaUploadManagerWrapperProvider,
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<PortfolioGalleryInitializer> galleryInitializerProvider,
      Provider<PortfolioLogicInitializer> logicInitializerProvider,
      Provider<PortfolioGallerySideEffect> gallerySideEffectProvider,
      Provider<PortfolioLogicSideEffect> logicSideEffectProvider,
      Provider<PortfolioProductLogicSideEffect> productLogicSideEffectProvider,
      Provider<PortfolioReducer> reducerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PortfolioExternalUiEventMapper> externalUiEventMapperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PortfolioItemsMapper> itemsMapperProvider) {
    return new PortfolioProductViewModelImpl_Factory(mediaUploadManagerWrapperProvider, portfolioRepositoryProvider, galleryInitializerProvider, logicInitializerProvider, gallerySideEffectProvider, logicSideEffectProvider, productLogicSideEffectProvider, reducerProvider, schedulersFactoryProvider, externalUiEventMapperProvider, resourceProviderProvider, itemsMapperProvider);
  }

  /**
   * Builds the view model straight from ready values without touching any provider. The thirteen
   * arguments must follow the constructor's order, with the handle in third place; swapping two
   * arguments of the same type would compile but wire the wrong dependency.
   */
  public static PortfolioProductViewModelImpl newInstance(
      MediaUploadManagerWrapper mediaUploadManagerWrapper, PortfolioRepository portfolioRepository,
      SavedStateHandle savedStateHandle, PortfolioGalleryInitializer galleryInitializer,
      PortfolioLogicInitializer logicInitializer,
      PortfolioGallerySideEffect gallerySideEffect, PortfolioLogicSideEffect logicSideEffect,
      PortfolioProductLogicSideEffect productLogicSideEffect, PortfolioReducer reducer,
      SchedulersFactory schedulersFactory, PortfolioExternalUiEventMapper externalUiEventMapper,
      ResourceProvider resourceProvider, PortfolioItemsMapper itemsMapper) {
    return new PortfolioProductViewModelImpl(mediaUploadManagerWrapper, portfolioRepository, savedStateHandle, galleryInitializer, logicInitializer, gallerySideEffect, logicSideEffect, productLogicSideEffect, reducer, schedulersFactory, externalUiEventMapper, resourceProvider, itemsMapper);
  }
}
