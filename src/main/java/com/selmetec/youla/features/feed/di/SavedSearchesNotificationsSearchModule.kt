/*
 * Dagger module that has dagger.android generate an injector subcomponent for
 * SavedSearchesNotificationsSearchFragment, so the fragment can be injected.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.saved_search.search.presentation.notifications.SavedSearchesNotificationsSearchFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SavedSearchesNotificationsSearchModule {
    @ContributesAndroidInjector
    abstract fun savedSearchesNotificationsSearchFragment(): SavedSearchesNotificationsSearchFragment
}
