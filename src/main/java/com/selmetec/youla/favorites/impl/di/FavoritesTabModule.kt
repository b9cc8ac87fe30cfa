/*
 * Dagger wiring for the favorites tab screen: it generates an injector for FavoritesTabFragment,
 * binds the public fragment factory to its implementation, and supplies the tab's own VhSettings.
 */
package com.selmetec.youla.favorites.impl.di

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.favorites.api.FavoritesFragmentFactory
import com.selmetec.youla.favorites.impl.di.qualifier.FavoritesTabQualifier
import com.selmetec.youla.favorites.impl.internal.presentation.FavoritesFragmentFactoryImpl
import com.selmetec.youla.favorites.impl.internal.presentation.FavoritesTabFragment

import dagger.Binds
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.Module

@Module
internal abstract class FavoritesTabModule {
    @ContributesAndroidInjector
    internal abstract fun contributeFavoritesFragment(): FavoritesTabFragment

    @Binds
    internal abstract fun bindFavoritesFragmentFactory(
        factory: FavoritesFragmentFactoryImpl
    ): FavoritesFragmentFactory

    companion object {
        /**
         * Tagged with FavoritesTabQualifier so it can coexist with other VhSettings bindings; it
         * shows time instead of date and the verified badge, and hides the favorite heart and the
         * seller address.
         */
        @Provides
        @FavoritesTabQualifier
        fun provideFavoritesTabVhSettings(
            abConfigProvider: AbConfigProvider
        ): VhSettings = VhSettings(
            abConfigProvider = abConfigProvider,
            showTimeInsteadDate = true,
            showHeartForFavorite = false,
            showVerifiedBadge = true,
            actionBackgroundRes = R.drawable.ripple_r8_accent_ui_foreground,
            showSellerAddress = false
        )
    }
}
