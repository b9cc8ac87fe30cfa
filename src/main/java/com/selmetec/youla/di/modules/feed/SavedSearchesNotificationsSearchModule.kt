/*
 * Contributes the SavedSearchesNotificationsSearchFragment injector; both search tab feed
 * fragments install this module, so each gets a separate subcomponent for it.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.saved_search.search.presentation.notifications.SavedSearchesNotificationsSearchFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class SavedSearchesNotificationsSearchModule {
    @ContributesAndroidInjector
    abstract fun savedSearchesNotificationsSearchFragment(): SavedSearchesNotificationsSearchFragment
}
