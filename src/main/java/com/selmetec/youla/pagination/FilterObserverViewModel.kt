/*
 * Pagination view model that also declares which filter key it supports.
 */
package com.selmetec.youla.pagination

interface FilterObserverViewModel : PaginationViewModel {
    val supportedFilterKey: String
}
