/*
 * Builds StoreEditGalleryTextBlockViewModel instances for Dagger's object graph. The graph calls
 * create with thirteen providers, and the factory keeps them in final fields without calling them.
 * Each later get pulls one value from every provider, left to right, and passes them to
 * newInstance, which calls the view model's constructor in the same order. newInstance also lets a
 * caller build the view model from values it already has, without any providers. Each get returns
 * a new view model; whether its dependencies are shared depends on how each provider is bound.
 */
package com.selmetec.youla.store.edit.gallery_text_block.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper;
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegate;
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor;
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor;
import com.selmetec.youla.store.common.domain.interactor.StoreImageLoadInteractor;
import com.selmetec.youla.store.common.domain.interactor.StorePagesInteractor;
import com.selmetec.youla.store.common.domain.interactor.StorePremoderateBlockFieldInteractor;
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreChangesBlockNotifier;
import com.selmetec.youla.store.edit.product_select.presentation.delegate.StoreEditProductSelectNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * QualifierMetadata records that some bindings feeding this factory are told apart by the
 * StoreQualifier and StoreEditQualifier annotations, so a binding of the same type with another
 * qualifier, or none, would not satisfy them. The empty ScopeMetadata means the factory keeps no
 * cached view model between get calls.
 */
@DaggerGenerated
@QualifierMetadata({"com.selmetec.youla.di.qualifier.StoreQualifier",
    "com.selmetec.youla.di.qualifier.StoreEditQualifier"})
@ScopeMetadata
public final class StoreEditGalleryTextBlockViewModel_Factory implements Factory<StoreEditGalleryTextBlockViewModel> {
  // Every field holds a provider rather than a value, so nothing is resolved until get runs, and
  // each get asks the provider again.
  private final Provider<StoreBlocksInteractor> blocksInteractorProvider;

  private final Provider<StoreBlockFieldRuleInteractor> fieldRuleInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<StorePremoderateBlockFieldInteractor> premoderateFieldInteractorProvider;

  private final Provider<StoreImageLoadInteractor> imageLoadInteractorProvider;

  private final Provider<MediaUploadManagerProvider> mediaUploadManagerProviderProvider;

  private final Provider<StoreChangesBlockNotifier> changesBlockNotifierProvider;

  private final Provider<StorePagesInteractor> pagesInteractorProvider;

  private final Provider<MetaFromFeedProductMapper> metaFromFeedProductMapperProvider;

  private final Provider<StoreEditProductSelectNotifier> productSelectNotifierProvider;

  // This is the one raw String dependency. It is passed through untouched as the view model's
  // twelfth constructor argument, so its meaning is fixed by that constructor and by the binding
  // that supplies it.
  private final Provider<String> stringValueProvider;

  private final Provider<StoreBlockFieldDelegate> fieldDelegateProvider;

  // Private, so instances come only from create. The parameter order here, in create, in get and
  // in newInstance has to stay aligned, because every hand-off is positional.
  private StoreEditGalleryTextBlockViewModel_Factory(
      Provider<StoreBlocksInteractor> blocksInteractorProvider,
      Provider<StoreBlockFieldRuleInteractor> fieldRuleInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StorePremoderateBlockFieldInteractor> premoderateFieldInteractorProvider,
      Provider<StoreImageLoadInteractor> imageLoadInteractorProvider,
      Provider<MediaUploadManagerProvider> mediaUploadManagerProviderProvider,
      Provider<StoreChangesBlockNotifier> changesBlockNotifierProvider,
      Provider<StorePagesInteractor> pagesInteractorProvider,
      Provider<MetaFromFeedProductMapper> metaFromFeedProductMapperProvider,
      Provider<StoreEditProductSelectNotifier> productSelectNotifierProvider,
      Provider<String> stringValueProvider, Provider<StoreBlockFieldDelegate> fieldDelegateProvider) {
    // Only stores the providers; no dependency is created while the factory is being built.
    this.blocksInteractorProvider = blocksInteractorProvider;
    this.fieldRuleInteractorProvider = fieldRuleInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.premoderateFieldInteractorProvider = premoderateFieldInteractorProvider;
    this.imageLoadInteractorProvider = imageLoadInteractorProvider;
    this.mediaUploadManagerProviderProvider = mediaUploadManagerProviderProvider;
    this.changesBlockNotifierProvider = changesBlockNotifierProvider;
    this.pagesInteractorProvider = pagesInteractorProvider;
    this.metaFromFeedProductMapperProvider = metaFromFeedProductMapperProvider;
    this.productSelectNotifierProvider = productSelectNotifierProvider;
    this.stringValueProvider = stringValueProvider;
    this.fieldDelegateProvider = fieldDelegateProvider;
  }

  @Override
  public StoreEditGalleryTextBlockViewModel get() {
    // Java evaluates these arguments left to right, so dependencies are requested in declaration
    // order, from the blocks interactor to the field delegate. If any provider throws, the
    // exception leaves get and no view model is built.
    return newInstance(blocksInteractorProvider.get(), fieldRuleInteractorProvider.get(), schedulersFactoryProvider.get(), resourceProviderProvider.get(), premoderateFieldInteractorProvider.get(), imageLoadInteractorProvider.get(), mediaUploadManagerProviderProvider.get(), changesBlockNotifierProvider.get(), pagesInteractorProvider.get(), metaFromFeedProductMapperProvider.get(), productSelectNotifierProvider.get(), stringValueProvider.get(), fieldDelegateProvider.get());
  }

  // Static entry point that wraps the given providers and calls none of them, so it can run before
  // any dependency can be created.
  public static StoreEditGalleryTextBlockViewModel_Factory create(
      Provider<StoreBlocksInteractor> blocksInteractorProvider,
      Provider<StoreBlockFieldRuleInteractor> fieldRuleInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StorePremoderateBlockFieldInteractor> premoderateFieldInteractorProvider,
      Provider<StoreImageLoadInteractor> imageLoadInteractorProvider,
      Provider<MediaUploadManagerProvider> mediaUploadManagerProviderProvider,
      Provider<StoreChangesBlockNotifier> changesBlockNotifierProvider,
      Provider<StorePagesInteractor> pagesInteractorProvider,
      Provider<MetaFromFeedProductMapper> metaFromFeedProductMapperProvider,
      Provider<StoreEditProductSelectNotifier> productSelectNotifierProvider,
      Provider<String> stringValueProvider, Provider<StoreBlockFieldDelegate> fieldDelegateProvider) {
    return new StoreEditGalleryTextBlockViewModel_Factory(blocksInteractorProvider, fieldRuleInteractorProvider, schedulersFactoryProvider, resourceProviderProvider, premoderateFieldInteractorProvider, imageLoadInteractorProvider, mediaUploadManagerProviderProvider, changesBlockNotifierProvider, pagesInteractorProvider, metaFromFeedProductMapperProvider, productSelectNotifierProvider, stringValueProvider, fieldDelegateProvider);
  }

  // Builds the view model from already resolved values, with no providers involved. Because
  // arguments go through by position, a new constructor parameter has to be added here, to get, to
  // create and as a field, each at the matching position.
  public static StoreEditGalleryTextBlockViewModel newInstance(
      StoreBlocksInteractor blocksInteractor, StoreBlockFieldRuleInteractor fieldRuleInteractor,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      StorePremoderateBlockFieldInteractor premoderateFieldInteractor,
      StoreImageLoadInteractor imageLoadInteractor,
      MediaUploadManagerProvider mediaUploadManagerProvider,
      StoreChangesBlockNotifier changesBlockNotifier, StorePagesInteractor pagesInteractor,
      MetaFromFeedProductMapper metaFromFeedProductMapper,
      StoreEditProductSelectNotifier productSelectNotifier, String stringValue,
      StoreBlockFieldDelegate fieldDelegate) {
    return new StoreEditGalleryTextBlockViewModel(blocksInteractor, fieldRuleInteractor, schedulersFactory, resourceProvider, premoderateFieldInteractor, imageLoadInteractor, mediaUploadManagerProvider, changesBlockNotifier, pagesInteractor, metaFromFeedProductMapper, productSelectNotifier, stringValue, fieldDelegate);
  }
}
