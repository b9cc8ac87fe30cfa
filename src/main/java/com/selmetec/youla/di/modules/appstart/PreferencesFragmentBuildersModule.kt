package com.selmetec.youla.di.modules.appstart

import com.selmetec.youla.favorites.impl.di.FavoritesTabModule
import com.selmetec.youla.preferences.impl.PreferencesModule
import com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesFragment
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.SavedSearchesNotificationsFavoritesFragment
import com.selmetec.youla.subscriptions.impl.di.SubscriptionsTabModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Child fragments of the favorites container. PreferencesModule puts the container's
 * FavoriteScope tab holder into the same subcomponent, where these fragments read it; the
 * favorites and subscriptions tab modules bind the tab fragment factories the container injects.
 */
@Module(includes = [PreferencesModule::class, FavoritesTabModule::class, SubscriptionsTabModule::class])
abstract class PreferencesFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeSavedSearchesFragment(): SavedSearchesFragment

    @ContributesAndroidInjector
    abstract fun contributeSavedSearchesNotificationsFragment(): SavedSearchesNotificationsFavoritesFragment
}
