package com.selmetec.youla.di.modules.appstart

import com.selmetec.youla.preferences.impl.PreferencesModule
import com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesFragment
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.SavedSearchesNotificationsFavoritesFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Child fragments of the favorites container. PreferencesModule puts the container's
 * FavoriteScope tab holder into the same subcomponent, where these fragments read it.
 */
@Module(includes = [PreferencesModule::class])
abstract class PreferencesFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeSavedSearchesFragment(): SavedSearchesFragment

    @ContributesAndroidInjector
    abstract fun contributeSavedSearchesNotificationsFragment(): SavedSearchesNotificationsFavoritesFragment
}
