/*
 * Lists the three notification modes a saved search can carry.
 */
package com.selmetec.youla.saved_search.savedsearches.domain.model

enum class SavedSearchNotificationsType {
    OFF, AGGREGATE_DAY, IMMEDIATELY
}
