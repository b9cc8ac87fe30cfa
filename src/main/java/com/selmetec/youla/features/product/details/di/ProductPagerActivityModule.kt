/*
 * Builds the @Similars-qualified set of tile bindings: one VhSettings, a favorite mapper that
 * takes those settings, and a tile mapper that takes both. Dagger resolves them in dependency
 * order: provideCarouselVhSettings, then provideFavoriteFromProductEntityMapper, then
 * provideProductTileFromEntityMapper. The qualifier keeps these three apart from any unqualified
 * bindings of the same types elsewhere in the graph.
 */
package com.selmetec.youla.features.product.details.di

import com.selmetec.youla.R
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.features.feed.domain.mapper.FavoriteFromProductEntityMapper
import com.selmetec.youla.features.feed.domain.mapper.ProductEntityMetaMapper
import com.selmetec.youla.features.feed.domain.mapper.ProductTileFromEntityMapperImpl
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.viewedproduct.data.ViewedProductChecker
import dagger.Module
import dagger.Provides

/**
 * Has no scope annotation, so each injection point asking for one of these types can get a fresh
 * instance.
 */
@Module
class ProductPagerActivityModule {

    /**
     * These settings hide the favorite-info button (transparent drawable, shouldShowFavButtonInfo
     * false), hide sasl and the subtitle, and use a non-flat price.
     */
    @Provides
    @Similars
    fun provideCarouselVhSettings(abConfigProvider: AbConfigProvider): VhSettings {
        return VhSettings(
            abConfigProvider = abConfigProvider,
            favButtonInfoResId = R.drawable.ic_transparent,
            favButtonResId = R.drawable.ic_favorite_product,
            isFlatPrice = false,
            shouldShowFavButtonInfo = false,
            shouldShowSasl = false,
            notShowSubtitle = true
        )
    }

    @Provides
    @Similars
    fun provideFavoriteFromProductEntityMapper(
        favoritesService: FavoriteService,
        currentUserInfoProvider: CurrentUserInfoProvider,
        @Similars vhSettings: VhSettings,
        formatter: Formatter
    ): FavoriteFromProductEntityMapper {
        return FavoriteFromProductEntityMapper(favoritesService, currentUserInfoProvider, vhSettings, formatter)
    }

    @Provides
    @Similars
    fun provideProductTileFromEntityMapper(
        typeFormatter: Formatter,
        costFormatter: CostFormatter,
        rp: ResourceProvider,
        metaMapper: ProductEntityMetaMapper,
        @Similars vhSettings: VhSettings,
        @Similars favMapper: FavoriteFromProductEntityMapper,
        viewedProductChecker: ViewedProductChecker
    ): ProductTileFromEntityMapper {
        // Returns the concrete implementation behind the ProductTileFromEntityMapper interface, so
        // callers only see the interface type.
        return ProductTileFromEntityMapperImpl(
            typeFormatter = typeFormatter,
            costFormatter = costFormatter,
            rp = rp,
            metaMapper = metaMapper,
            vhSettings = vhSettings,
            favMapper = favMapper,
            viewedProductChecker = viewedProductChecker,
        )
    }
}
