/*
 * Dagger module that maps the favorites API interfaces to their internal implementations, so
 * anything injecting FavoriteService, FavoriteManager or FavoriteAnalytics gets the matching Impl
 * class. @Binds only aliases types, so each Impl must be constructible by Dagger itself, as
 * FavoriteAnalyticsImpl is through its @Inject constructor.
 */
package com.selmetec.youla.favorites.impl.di

import com.selmetec.youla.favorites.api.FavoriteAnalytics
import com.selmetec.youla.favorites.api.FavoriteManager
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.favorites.impl.internal.analytics.FavoriteAnalyticsImpl
import com.selmetec.youla.favorites.impl.internal.domain.FavoriteManagerImpl
import com.selmetec.youla.favorites.impl.internal.domain.FavoriteServiceImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class FavoritesModule {
    @Binds
    internal abstract fun bindFavoriteServiceProvider(
        favoriteService: FavoriteServiceImpl
    ): FavoriteService

    @Binds
    internal abstract fun bindFavoriteManager(
        manager: FavoriteManagerImpl
    ): FavoriteManager

    @Binds
    internal abstract fun bindFavoriteAnalytics(
        analytics: FavoriteAnalyticsImpl
    ): FavoriteAnalytics
}
