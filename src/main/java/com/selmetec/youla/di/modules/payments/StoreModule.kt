/*
 * Builds the objects the store screen needs, each method creating one object from the arguments it
 * is given. The store id read from StoreActivity feeds the product loading interactor, so the
 * activity must already hold its id. VhSettings is an input to the favorite mapper, and both go
 * into the product item mappers factory, so they must be built in that order. The suggestion
 * interactor is built on its own from suggestion inputs.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.R
import com.selmetec.youla.feed.contract.EmojiRemover
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.feed.mapper.FavoriteFromFeedProductMapper
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.suggests.SuggestionRepository
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.filters.domain.interactor.SuggestionInteractor
import com.selmetec.youla.filters.domain.mapper.SuggestionsMapper
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.providers.FavoriteServiceProvider
import com.selmetec.youla.providers.MyUserInfoProvider
import com.selmetec.youla.store.data.repository.StoreRepository
import com.selmetec.youla.store.di.StoreProductItemMappersFactory
import com.selmetec.youla.store.domain.interactor.ProductsLoadingInteractor
import com.selmetec.youla.store.domain.mapper.StoreFilterMapper
import com.selmetec.youla.store.domain.mapper.StoreProductFromEdge
import com.selmetec.youla.store.presentation.StoreActivity
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory

class StoreModule {
    /**
     * Reads the id when called, so the result is whatever the activity holds at that moment.
     */
    fun provideStoreId(activity: StoreActivity): String {
        return activity.storeId
    }

    /**
     * Product cards hide the badge but show both the count and the favorite counter; the given
     * abConfigProvider is passed on into the settings.
     */
    fun provideVhSettings(abConfigProvider: AbConfigProvider): VhSettings {
        return VhSettings(
                abConfigProvider,
                isNeedShowBadge = false,
                isNeedShowCount = true,
                iconFavoriteRes = R.drawable.white_rounded_8,
                favoriteMarginRes = R.dimen.empty_margin,
                showFavCounter = true
        )
    }

    fun provideFavoriteFromFeedProductMapper(userInfoProvider: MyUserInfoProvider, favoriteServiceProvider: FavoriteServiceProvider, vhSettings: VhSettings, formatter: Formatter): FavoriteFromFeedProductMapper {
        return FavoriteFromFeedProductMapper(userInfoProvider, favoriteServiceProvider, vhSettings, formatter)
    }

    /**
     * The constructor takes the emoji remover before the mapper, so the argument order differs
     * from this method's parameter order.
     */
    fun provideSearchSuggestionInteractor(repository: SuggestionRepository, mapper: SuggestionsMapper, emojiRemover: EmojiRemover): SuggestionInteractor {
        return SuggestionInteractor(repository, emojiRemover, mapper)
    }

    /**
     * Returns the store's ProductsLoadingInteractor under the general LoadingInteractor type,
     * scoped to the given storeId.
     */
    fun provideStoreProductLoadingInteractor(storeRepository: StoreRepository, filterMapper: StoreFilterMapper, schedulersFactory: SchedulersFactory, emptyFactory: YAdapterItemFactory, storeProductEdgesMapper: StoreProductFromEdge, rxFilterManager: RxFilterManager, storeId: String): LoadingInteractor {
        return ProductsLoadingInteractor(storeRepository, filterMapper, schedulersFactory, emptyFactory, storeProductEdgesMapper, rxFilterManager, storeId)
    }

    /**
     * The same settings and favorite mapper objects reach the item mappers only if the caller
     * passes the instances it built above.
     */
    fun provideProductItemMappersFactory(typeFormatter: Formatter, resourceProvider: ResourceProvider, vhSettings: VhSettings, favoriteFromFeedProductMapper: FavoriteFromFeedProductMapper): StoreProductItemMappersFactory {
        return StoreProductItemMappersFactory(typeFormatter, resourceProvider, vhSettings, favoriteFromFeedProductMapper)
    }

}
