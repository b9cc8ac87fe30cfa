/*
 * Exposes the injected FavoritesActivity as AppCompatActivity, so dependencies that ask for the
 * base type receive this activity.
 */
package com.selmetec.youla.favorites.di

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.favorites.FavoritesActivity
import dagger.Module
import dagger.Provides

@Module
class FavoritesActivityModule {
    @Provides
    fun activity(activity: FavoritesActivity): AppCompatActivity = activity
}
