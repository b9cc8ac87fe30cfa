/*
 * A paginated view model that names the filter key it supports.
 */
package com.selmetec.youla.features.feed.presentation

import com.selmetec.youla.presentation.interfaces.PaginationViewModel

interface FilterObserverViewModel : PaginationViewModel {
    fun getSupportedFilterKey(): String
}
