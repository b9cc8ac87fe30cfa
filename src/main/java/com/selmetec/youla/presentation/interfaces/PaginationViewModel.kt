/*
 * Contract for paged loading: first page, next page and reload, with a fixed page size.
 */
package com.selmetec.youla.presentation.interfaces

interface PaginationViewModel {

	val pageSize: Int

	fun loadFirst()

	fun loadNext()

	fun reload()
}
