/*
 * Contract for reporting store error events, keyed by the affected store's identifier.
 */
package com.selmetec.youla.store.domain.analytics

interface StoreErrorsAnalytics {
    fun emptyStoreInfo(storeId: String)
}
