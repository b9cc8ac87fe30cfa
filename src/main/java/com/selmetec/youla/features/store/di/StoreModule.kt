/*
 * Wires the store screen's Dagger graph, starting from the store id read off StoreActivity, or off
 * StoreEditActivity for editing. That id feeds the product-loading interactor and the owner check.
 * Store-qualified view-holder settings flow into the favourite mapper. With the badge and meta
 * mappers bound in StoreModuleBindings, that mapper builds the item mappers factory, whose tile
 * mapper serves carousels. The owner flag then picks which show-case view model is created, and
 * qualifiers keep these String, Boolean and mapper bindings apart from others of the same type.
 */
package com.selmetec.youla.features.store.di

import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.repository.AccountCache
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.feed.product.FavoriteFromFeedProductMapperImpl
import com.selmetec.youla.feed.product.ProductTileFromFeedProductMapper
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.common.presentation.activity.StoreActivity
import com.selmetec.youla.store.common.presentation.activity.StoreEditActivity
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory
import com.selmetec.youla.store.data.repository.StoreProductsRepository
import com.selmetec.youla.store.di.StoreProductItemMappersFactory
import com.selmetec.youla.store.domain.mapper.StoreFilterMapper
import com.selmetec.youla.store.domain.mapper.StoreProductEdgesMapper
import com.selmetec.youla.store.info.pages.domain.interactor.ProductsLoadingInteractor
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreOwnerShowCaseViewModel
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewModel
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState
import com.selmetec.youla.suggests.SuggestionInteractor
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.viewedproduct.data.ViewedProductsFilter
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module(includes = [StoreModuleBindings::class])
object StoreModule {

   @StoreQualifier
   @Provides
   fun provideStoreId(
      activity: StoreActivity
   ): String = activity.getStoreId()

   /**
    * Unqualified, but its source factory is assembled from store-qualified mappers, so callers get
    * store-specific tiles without naming a qualifier.
    */
   @Provides
   fun provideStoreBlockCarouselMapper(
      factory: StoreProductItemMappersFactory
   ): ProductTileFromFeedProductMapper = factory.productTileFromFeedProductMapper

   @StoreQualifier
   @Provides
   fun providePortfolioGallerySettings(): PhotoGallerySettings {
      // The first six offsets are written in dp and converted through dpToPx so they follow screen
      // density, while the last two arguments are passed through as a plain count and flag.
      return PhotoGallerySettings(
         12.dpToPx,
         0.dpToPx,
         16.dpToPx,
         16.dpToPx,
         8.dpToPx,
         16.dpToPx,
         4,
         true
      )
   }

   //Store
   @StoreQualifier
   @Provides
   fun provideStoreProductLoadingInteractor(
      storeProductsRepository: StoreProductsRepository,
      filterMapper: StoreFilterMapper,
      schedulersFactory: SchedulersFactory,
      emptyFactory: StoreEmptyItemFactory,
      storeProductEdgesMapper: StoreProductEdgesMapper,
      viewedProductsFilter: ViewedProductsFilter,
      @StoreQualifier storeId: String
   ): LoadingInteractor = ProductsLoadingInteractor(
      storeProductsRepository,
      filterMapper,
      schedulersFactory,
      emptyFactory,
      storeProductEdgesMapper,
      viewedProductsFilter,
      storeId
   )

   /**
    * Requests the useGQL variant from the shared provider, and the qualifier keeps it from
    * clashing with other SuggestionInteractor bindings.
    */
   @StoreQualifier
   @Provides
   fun provideSearchSuggestionInteractor(
      suggestionInteractorProvider: SuggestionInteractor.Provider
   ): SuggestionInteractor = suggestionInteractorProvider.provide(useGQL = true)

   /**
    * Without distinct qualifiers this and provideStoreId would be two unqualified String bindings,
    * which Dagger rejects as duplicates.
    */
   @StoreEditQualifier
   @Provides
   fun provideEditStoreId(
      activity: StoreEditActivity
   ): String = activity.storeId

   /**
    * Takes the store-qualified VhSettings from provideVhSettings, so favourite rendering follows
    * the store cell settings.
    */
   @StoreQualifier
   @Provides
   fun provideFavoriteFromFeedProductMapper(
      currentUserInfoProvider: CurrentUserInfoProvider,
      favoriteService: FavoriteService,
      @StoreQualifier vhSettings: VhSettings,
      formatter: Formatter
   ): FavoriteFromFeedProductMapper {
      // Unscoped, so each injection point gets a new mapper instance.
      return FavoriteFromFeedProductMapperImpl(
         currentUserInfoProvider,
         favoriteService,
         vhSettings,
         formatter
      )
   }

   /**
    * The three qualified mappers here come from this module and StoreModuleBindings, so those
    * bindings must stay under StoreQualifier or this method fails to resolve.
    */
   @Provides
   fun provideProductItemMappersFactory(
      typeFormatter: Formatter,
      resourceProvider: ResourceProvider,
      @StoreQualifier vhSettings: VhSettings,
      @StoreQualifier favoriteFromFeedProductMapper: FavoriteFromFeedProductMapper,
      @StoreQualifier badgeFromFeedProductMapper: BadgeFromFeedProductMapper,
      @StoreQualifier metaFromFeedProductMapper: MetaFromFeedProductMapper,
   ): StoreProductItemMappersFactory = StoreProductItemMappersFactory(
      typeFormatter = typeFormatter,
      resourceProvider = resourceProvider,
      vhSettings = vhSettings,
      favoriteFromFeedProductMapper = favoriteFromFeedProductMapper,
      badgeFromFeedProductMapper = badgeFromFeedProductMapper,
      metaFromFeedProductMapper = metaFromFeedProductMapper
   )

   /**
    * The inferred Boolean is true only when the account cache's store id equals the id of the
    * store being shown, and provideShowCaseViewModel consumes it by qualifier.
    */
   @StoreQualifier
   @Provides
   fun provideIsOwnerStore(
      @StoreQualifier storeId: String,
      accountCache: AccountCache
   ) = accountCache.storeId == storeId

   @StoreQualifier
   @Provides
   fun provideVhSettings(
      abConfigProvider: AbConfigProvider
   ): VhSettings {
      // Store product cells use fixed flags here: the favourite is not in the corner, visibility
      // handling is complex, and cells are marked as store products.
      return VhSettings(
         abConfigProvider = abConfigProvider,
         favoriteInCorner = false,
         hasComplexVisibility = true,
         avatarRes = R.drawable.ic_stub_owner_avatar,
         backgroundRes = R.drawable.v1_idea,
         isStoreProduct = true
      )
   }

   /**
    * Unscoped, so every request receives a separate holder and no state is shared between
    * injection points.
    */
   @Provides
   fun suggestedCategoriesHolder(): SuggestedCategoriesHolder {
      return SuggestedCategoriesHolder()
   }

   /**
    * Both view models arrive as Providers so that only the one selected by the owner flag is ever
    * constructed.
    */
   @Provides
   fun provideShowCaseViewModel(
      @StoreQualifier isOwnerStore: Boolean,
      storeShowCaseViewModel: Provider<StoreShowCaseViewModel>,
      storeOwnerShowCaseViewModel: Provider<StoreOwnerShowCaseViewModel>,
   ): BaseVm<StoreShowCaseViewState> = if (isOwnerStore) {
      storeOwnerShowCaseViewModel.get()
   } else {
      storeShowCaseViewModel.get()
   }
}
