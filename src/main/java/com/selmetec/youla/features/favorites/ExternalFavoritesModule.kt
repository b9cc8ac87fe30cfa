/*
 * Dagger module that includes FavoritesModule and binds the feature's dependency interfaces to
 * this package's implementations: the product DAO, the favourites-tab click handler and the
 * favourite-action factory. @Binds only maps types, so each implementation is built from its own
 * @Inject constructor.
 */
package com.selmetec.youla.features.favorites

import com.selmetec.youla.favorites.impl.dependencies.FavoriteProductDaoProvider
import com.selmetec.youla.favorites.impl.dependencies.FavoritesTabProductClickHandler
import com.selmetec.youla.favorites.impl.dependencies.ProductFavoriteActionFactory
import com.selmetec.youla.favorites.impl.di.FavoritesModule
import dagger.Binds
import dagger.Module

@Module(
    includes = [
        FavoritesModule::class
    ]
)
interface ExternalFavoritesModule {
    @Binds
    fun bindFavoriteProductDao(dao: FavoriteProductDao): FavoriteProductDaoProvider

    @Binds
    fun bindProductClickHandler(productClickHandler: FavoritesTabProductClickHandlerImpl): FavoritesTabProductClickHandler

    @Binds
    fun bindProductFavoriteActionProvider(favAction: ProductFavoriteActionFactoryImpl): ProductFavoriteActionFactory
}
