/*
 * Builds StoreEditProductSelectViewModel objects from nine providers: two interactors, the
 * entity-to-item mapper, the notifier, a schedulers factory, an empty-item factory, a resource
 * provider, a String value and a feed-product meta mapper. create captures the providers. get()
 * reads each one once and passes the values, in constructor order, to newInstance, which calls the
 * constructor. No view model is cached, so each get() yields a new one built from whatever the
 * providers return at that moment.
 */
package com.selmetec.youla.store.edit.product_select.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper;
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor;
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory;
import com.selmetec.youla.store.edit.product_select.domain.interactor.StoreEditProductSelectInteractor;
import com.selmetec.youla.store.edit.product_select.domain.mapper.StoreEditProductEntityToSelectedProductItemMapper;
import com.selmetec.youla.store.edit.product_select.presentation.delegate.StoreEditProductSelectNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"com.selmetec.youla.di.qualifier.StoreEditQualifier", "com.selmetec.youla.di.qualifier.StoreQualifier"})
@DaggerGenerated
public final class StoreEditProductSelectViewModel_Factory implements Factory<StoreEditProductSelectViewModel> {
  private final Provider<StoreBlocksInteractor> blocksInteractorProvider;

  private final Provider<StoreEditProductSelectInteractor> selectInteractorProvider;

  private final Provider<StoreEditProductEntityToSelectedProductItemMapper> entityToSelectedItemMapperProvider;

  // Whether the view model shares its notifier with other users depends on this provider, since
  // the notifier's own factory builds a new notifier on every get().
  private final Provider<StoreEditProductSelectNotifier> notifierProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreEmptyItemFactory> emptyItemFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // This is the only plain String dependency. The factory passes its value through unchecked, so
  // an empty or null String reaches the view model as is.
  private final Provider<String> stringValueProvider;

  private final Provider<MetaFromFeedProductMapper> metaFromFeedProductMapperProvider;

  private StoreEditProductSelectViewModel_Factory(
      Provider<StoreBlocksInteractor> blocksInteractorProvider,
      Provider<StoreEditProductSelectInteractor> selectInteractorProvider,
      Provider<StoreEditProductEntityToSelectedProductItemMapper> entityToSelectedItemMapperProvider,
      Provider<StoreEditProductSelectNotifier> notifierProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEmptyItemFactory> emptyItemFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<String> stringValueProvider,
      Provider<MetaFromFeedProductMapper> metaFromFeedProductMapperProvider) {
    this.blocksInteractorProvider = blocksInteractorProvider;
    this.selectInteractorProvider = selectInteractorProvider;
    this.entityToSelectedItemMapperProvider = entityToSelectedItemMapperProvider;
    this.notifierProvider = notifierProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.emptyItemFactoryProvider = emptyItemFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.stringValueProvider = stringValueProvider;
    this.metaFromFeedProductMapperProvider = metaFromFeedProductMapperProvider;
  }

  @Override
  public StoreEditProductSelectViewModel get() {
    // Each provider is called exactly once per get(), left to right in parameter order. If a
    // provider throws, the constructor never runs and no view model is created.
    return newInstance(blocksInteractorProvider.get(), selectInteractorProvider.get(), entityToSelectedItemMapperProvider.get(), notifierProvider.get(), schedulersFactoryProvider.get(), emptyItemFactoryProvider.get(), resourceProvider.get(), stringValueProvider.get(), metaFromFeedProductMapperProvider.get());
  }

  public static StoreEditProductSelectViewModel_Factory create(
      Provider<StoreBlocksInteractor> blocksInteractorProvider,
      Provider<StoreEditProductSelectInteractor> selectInteractorProvider,
      Provider<StoreEditProductEntityToSelectedProductItemMapper> entityToSelectedItemMapperProvider,
      Provider<StoreEditProductSelectNotifier> notifierProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEmptyItemFactory> emptyItemFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<String> stringValueProvider,
      Provider<MetaFromFeedProductMapper> metaFromFeedProductMapperProvider) {
    return new StoreEditProductSelectViewModel_Factory(blocksInteractorProvider, selectInteractorProvider, entityToSelectedItemMapperProvider, notifierProvider, schedulersFactoryProvider, emptyItemFactoryProvider, resourceProvider, stringValueProvider, metaFromFeedProductMapperProvider);
  }

  // All nine parameter types differ, so arguments passed in the wrong order fail to compile
  // instead of silently swapping dependencies. Callers that already hold the dependencies can use
  // this method instead of providers.
  public static StoreEditProductSelectViewModel newInstance(
      StoreBlocksInteractor blocksInteractor,
      StoreEditProductSelectInteractor selectInteractor,
      StoreEditProductEntityToSelectedProductItemMapper entityToSelectedItemMapper,
      StoreEditProductSelectNotifier notifier,
      SchedulersFactory schedulersFactory,
      StoreEmptyItemFactory emptyItemFactory,
      ResourceProvider resourceProvider,
      String stringValue,
      MetaFromFeedProductMapper metaFromFeedProductMapper) {
    return new StoreEditProductSelectViewModel(blocksInteractor, selectInteractor, entityToSelectedItemMapper, notifier, schedulersFactory, emptyItemFactory, resourceProvider, stringValue, metaFromFeedProductMapper);
  }
}
