/*
 * Commands for the product-loading interactor. FirstLoad and Reload carry the filter to query,
 * NextLoad also flags whether it follows an error, and Invalidate carries nothing.
 */
package com.selmetec.youla.store.edit.product_search.domain.model

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class StoreSearchEvent : ServiceEvent {

    class FirstLoad(val filter: Filter) : StoreSearchEvent()

    class NextLoad(
            val filter: Filter,
            val afterError: Boolean
    ) : StoreSearchEvent()

    class Reload(val filter: Filter) : StoreSearchEvent()

    class Invalidate : StoreSearchEvent()
}
