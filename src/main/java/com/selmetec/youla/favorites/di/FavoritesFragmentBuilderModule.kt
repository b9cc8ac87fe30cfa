/*
 * Generates a FavoriteScope subcomponent that injects PreferencesContainerFragment, so
 * FavoriteScope bindings from FavoriteFragmentBuildersModule are shared within each injected
 * fragment's subcomponent.
 */
package com.selmetec.youla.favorites.di

import com.selmetec.youla.di.modules.FavoriteFragmentBuildersModule
import com.selmetec.youla.di.scope.FavoriteScope
import com.selmetec.youla.fragments.main.PreferencesContainerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FavoritesFragmentBuilderModule {

    @FavoriteScope
    @ContributesAndroidInjector(modules = [FavoriteFragmentBuildersModule::class])
    abstract fun preferencesContainerFragment(): PreferencesContainerFragment
}
