/*
 * Dagger-android module that generates a subcomponent injecting FavoritesActivity, configured with
 * the activity's own bindings and its fragment injector bindings.
 */
package com.selmetec.youla.favorites.di

import com.selmetec.youla.favorites.FavoritesActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FavoritesActivityBuilderModule {
    @ContributesAndroidInjector(
            modules = arrayOf(
                    FavoritesActivityModule::class,
                    FavoritesFragmentBuilderModule::class
            )
    )
    internal abstract fun favoritesActivity(): FavoritesActivity
}
