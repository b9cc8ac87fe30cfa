/*
 * Registers injectors for the favorites tab, saved searches, subscription groups and saved search
 * notifications fragments. FeedFragmentsBuildersModule installs this module in
 * PreferencesContainerFragment's FavoriteScope subcomponent, so these four subcomponents are its
 * children and can use that fragment's bindings, including FavoriteScope ones.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.favorites.presentation.FavoritesTabFragment
import com.selmetec.youla.fragments.catalog.SubscriptionsGroupFragment
import com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesFragment
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.SavedSearchesNotificationsFavoritesFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FavoriteFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeFavoritesFragment(): FavoritesTabFragment
    @ContributesAndroidInjector
    abstract fun contributeSavedSearchesFragment(): SavedSearchesFragment
    @ContributesAndroidInjector
    abstract fun contributeSubscriptionsGroupFragment(): SubscriptionsGroupFragment
    @ContributesAndroidInjector
    abstract fun contributeSavedSearchesNotificationsFragment(): SavedSearchesNotificationsFavoritesFragment
}
