/*
 * Creates StorePageViewModel instances from ten providers. Two of them supply plain values: a
 * Boolean passed as isOwnerStore and a String passed as storeId. get asks all ten providers for a
 * value on each call and forwards the results by position to newInstance, which calls the
 * constructor. Because the flag and the id come from providers, each new view model gets whatever
 * owner flag and store id the bindings yield when get runs. The qualifier metadata names
 * StoreQualifier as a qualifier on bindings this factory depends on.
 */
package com.selmetec.youla.store.info.pages.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper;
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor;
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory;
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider;
import com.selmetec.youla.store.info.show_case.domain.interactor.StoreInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
public final class StorePageViewModel_Factory implements Factory<StorePageViewModel> {
  /**
   * The generic type alone does not say what this is; newInstance shows it becomes isOwnerStore.
   */
  private final Provider<Boolean> booleanProvider;

  /**
   * Becomes the storeId constructor argument; it is passed through unchecked, so an empty or null
   * id reaches the view model as is.
   */
  private final Provider<String> stringProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<StoreBlocksInteractor> storeBlocksInteractorProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreEmptyItemFactory> storeEmptyItemFactoryProvider;

  private final Provider<StoreEditActionsListProvider> storeEditActionsListProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<MetaFromFeedProductMapper> metaFromFeedProductMapperProvider;

  /**
   * Takes the ten providers in the same order as the constructor parameters they feed; nothing is
   * resolved until get.
   */
  private StorePageViewModel_Factory(Provider<Boolean> booleanProvider,
      Provider<String> stringProvider, Provider<StoreInteractor> storeInteractorProvider,
      Provider<StoreBlocksInteractor> storeBlocksInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEmptyItemFactory> storeEmptyItemFactoryProvider,
      Provider<StoreEditActionsListProvider> storeEditActionsListProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<MetaFromFeedProductMapper> metaFromFeedProductMapperProvider) {
    this.booleanProvider = booleanProvider;
    this.stringProvider = stringProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.storeBlocksInteractorProvider = storeBlocksInteractorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.storeEmptyItemFactoryProvider = storeEmptyItemFactoryProvider;
    this.storeEditActionsListProvider = storeEditActionsListProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.metaFromFeedProductMapperProvider = metaFromFeedProductMapperProvider;
  }

  /**
   * Unboxing the Boolean from booleanProvider into the boolean parameter throws
   * NullPointerException if that provider yields null, so the view model is then never built.
   */
  @Override
  public StorePageViewModel get() {
    // Arguments are evaluated left to right, so providers are asked for their values in field
    // order, starting with the Boolean.
    return newInstance(booleanProvider.get(), stringProvider.get(), storeInteractorProvider.get(), storeBlocksInteractorProvider.get(), resourceProviderProvider.get(), schedulersFactoryProvider.get(), storeEmptyItemFactoryProvider.get(), storeEditActionsListProvider.get(), favoriteServiceProvider.get(), metaFromFeedProductMapperProvider.get());
  }

  /**
   * Every call wraps the same providers in a new factory; swapping two providers of different
   * types here would not compile, so the order is checked by type.
   */
  public static StorePageViewModel_Factory create(Provider<Boolean> booleanProvider,
      Provider<String> stringProvider, Provider<StoreInteractor> storeInteractorProvider,
      Provider<StoreBlocksInteractor> storeBlocksInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEmptyItemFactory> storeEmptyItemFactoryProvider,
      Provider<StoreEditActionsListProvider> storeEditActionsListProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<MetaFromFeedProductMapper> metaFromFeedProductMapperProvider) {
    return new StorePageViewModel_Factory(booleanProvider, stringProvider, storeInteractorProvider, storeBlocksInteractorProvider, resourceProviderProvider, schedulersFactoryProvider, storeEmptyItemFactoryProvider, storeEditActionsListProvider, favoriteServiceProvider, metaFromFeedProductMapperProvider);
  }

  /**
   * Public and static, so callers holding resolved values can skip the providers; for example,
   * newInstance(true, id, ...) builds a view model with isOwnerStore set to true for that id.
   */
  public static StorePageViewModel newInstance(boolean isOwnerStore, String storeId,
      StoreInteractor storeInteractor, StoreBlocksInteractor storeBlocksInteractor,
      ResourceProvider resourceProvider, SchedulersFactory schedulersFactory,
      StoreEmptyItemFactory storeEmptyItemFactory,
      StoreEditActionsListProvider storeEditActionsListProvider,
      FavoriteService favoriteService, MetaFromFeedProductMapper metaFromFeedProductMapper) {
    return new StorePageViewModel(isOwnerStore, storeId, storeInteractor, storeBlocksInteractor, resourceProvider, schedulersFactory, storeEmptyItemFactory, storeEditActionsListProvider, favoriteService, metaFromFeedProductMapper);
  }
}
