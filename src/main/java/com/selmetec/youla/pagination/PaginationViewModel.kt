/*
 * Contract exposing a page size and a call to load the next page.
 */
package com.selmetec.youla.pagination

interface PaginationViewModel {

    val pageSize: Int

    fun loadNext()
}
