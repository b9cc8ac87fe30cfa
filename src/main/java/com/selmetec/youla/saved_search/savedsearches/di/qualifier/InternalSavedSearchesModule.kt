/*
 * Dagger module that binds SavedSearchAnalyticsImpl to SavedSearchAnalytics, so injecting the
 * interface yields the @Inject-constructed class with its AnalyticsTracker.
 */
package com.selmetec.youla.saved_search.savedsearches.di.qualifier

import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalyticsImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class InternalSavedSearchesModule {

    @Binds
    internal abstract fun savedSearchAnalytics(
        savedSearchAnalytics: SavedSearchAnalyticsImpl
    ): SavedSearchAnalytics
}
