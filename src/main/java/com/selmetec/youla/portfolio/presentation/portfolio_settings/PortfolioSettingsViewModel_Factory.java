/*
 * Builds PortfolioSettingsViewModel instances whose SavedStateHandle is known only when the view
 * model is created. All the other dependencies come from Dagger. Create stores twelve providers
 * covering upload handling, the repository, the gallery and logic initializers and side effects,
 * the reducer, schedulers, UI-event mapping, resources, adapter items and the item mapper.
 * Get(handle) resolves each provider and slots the handle in as the third constructor argument
 * before calling newInstance. This class does not implement Dagger's Factory, because its get
 * needs a caller argument. The Impl class adapts it to the view model's own Factory interface.
 */
package com.selmetec.youla.portfolio.presentation.portfolio_settings;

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
import com.selmetec.youla.portfolio.presentation.mapper.PortfolioItemsMapper;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * QualifierMetadata lists the portfolio-settings qualifier. At least one of the injected
 * dependencies is therefore bound under that qualifier, and changing its module binding changes
 * what this factory receives.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.portfolio.di.PortfolioSettingsQualifier")
@ScopeMetadata
public final class PortfolioSettingsViewModel_Factory {
  /**
   * The twelve provider fields cover every constructor argument except the SavedStateHandle. The
   * handle is never stored and must be supplied on each get.
   */
  private final Provider<MediaUploadManagerWrapper> mediaUploadManagerWrapperProvider;

  private final Provider<PortfolioRepository> repositoryProvider;

  private final Provider<PortfolioGalleryInitializer> galleryInitializerProvider;

  private final Provider<PortfolioLogicInitializer> logicInitializerProvider;

  private final Provider<PortfolioGallerySideEffect> gallerySideEffectProvider;

  private final Provider<PortfolioLogicSideEffect> logicSideEffectProvider;

  private final Provider<PortfolioReducer> reducerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PortfolioExternalUiEventMapper> externalUiEventMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  /**
   * The mapper is typed as the PortfolioItemsMapper abstraction. The concrete mapper comes from
   * the binding behind this provider, not from this class.
   */
  private final Provider<PortfolioItemsMapper> itemsMapperProvider;

  private PortfolioSettingsViewModel_Factory(
      Provider<MediaUploadManagerWrapper> mediaUploadManagerWrapperProvider,
      Provider<PortfolioRepository> repositoryProvider,
      Provider<PortfolioGalleryInitializer> galleryInitializerProvider,
      Provider<PortfolioLogicInitializer> logicInitializerProvider,
      Provider<PortfolioGallerySideEffect> gallerySideEffectProvider,
      Provider<PortfolioLogicSideEffect> logicSideEffectProvider,
      Provider<PortfolioReducer> reducerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PortfolioExternalUiEventMapper> externalUiEventMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<PortfolioItemsMapper> itemsMapperProvider) {
    this.mediaUploadManagerWrapperProvider = mediaUploadManagerWrapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.galleryInitializerProvider = galleryInitializerProvider;
    this.logicInitializerProvider = logicInitializerProvider;
    this.gallerySideEffectProvider = gallerySideEffectProvider;
    this.logicSideEffectProvider = logicSideEffectProvider;
    this.reducerProvider = reducerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.externalUiEventMapperProvider = externalUiEventMapperProvider;
    this.resourceProvider = resourceProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.itemsMapperProvider = itemsMapperProvider;
  }

  /**
   * The handle is passed in rather than provided, so a fresh or different handle can be used for
   * each view model. Every call also re-resolves all twelve providers.
   */
  public PortfolioSettingsViewModel get(SavedStateHandle savedStateHandle) {
    // The argument order mirrors the constructor. The two dependencies come first, then the
    // handle, then the remaining ten. If any provider throws, no view model is created.
    return newInstance(mediaUploadManagerWrapperProvider.get(), repositoryProvider.get(), savedStateHandle, galleryInitializerProvider.get(), logicInitializerProvider.get(), gallerySideEffectProvider.get(), logicSideEffectProvider.get(), reducerProvider.get(), schedulersFactoryProvider.get(), externalUiEventMapperProvider.get(), resourceProvider.get(), adapterItemFactoryProvider.get(), itemsMapperProvider.get());
  }

  public static PortfolioSettingsViewModel_Factory create(
      Provider<MediaUploadManagerWrapper> mediaUploadManagerWrapperProvider,
      Provider<PortfolioRepository> repositoryProvider,
      Provider<PortfolioGalleryInitializer> galleryInitializerProvider,
      Provider<PortfolioLogicInitializer> logicInitializerProvider,
      Provider<PortfolioGallerySideEffect> gallerySideEffectProvider,
      Provider<PortfolioLogicSideEffect> logicSideEffectProvider,
      Provider<PortfolioReducer> reducerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PortfolioExternalUiEventMapper> externalUiEventMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<PortfolioItemsMapper> itemsMapperProvider) {
    return new PortfolioSettingsViewModel_Factory(mediaUploadManagerWrapperProvider, repositoryProvider, galleryInitializerProvider, logicInitializerProvider, gallerySideEffectProvider, logicSideEffectProvider, reducerProvider, schedulersFactoryProvider, externalUiEventMapperProvider, resourceProvider, adapterItemFactoryProvider, itemsMapperProvider);
  }

  /**
   * With thirteen positional parameters, several typed only by distinct interfaces, any reorder
   * must be matched exactly in get and in the view model constructor.
   */
  public static PortfolioSettingsViewModel newInstance(
      MediaUploadManagerWrapper mediaUploadManagerWrapper, PortfolioRepository repository,
      SavedStateHandle savedStateHandle, PortfolioGalleryInitializer galleryInitializer,
      PortfolioLogicInitializer logicInitializer, PortfolioGallerySideEffect gallerySideEffect,
      PortfolioLogicSideEffect logicSideEffect, PortfolioReducer reducer,
      SchedulersFactory schedulersFactory, PortfolioExternalUiEventMapper externalUiEventMapper,
      ResourceProvider resourceProvider, YAdapterItemFactory adapterItemFactory,
      PortfolioItemsMapper itemsMapper) {
    return new PortfolioSettingsViewModel(mediaUploadManagerWrapper, repository, savedStateHandle, galleryInitializer, logicInitializer, gallerySideEffect, logicSideEffect, reducer, schedulersFactory, externalUiEventMapper, resourceProvider, adapterItemFactory, itemsMapper);
  }
}
