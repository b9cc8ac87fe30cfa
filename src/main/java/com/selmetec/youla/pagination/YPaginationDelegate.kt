/*
 * Supplies YParams for first, next and reload page requests, along with page size, reset and an
 * error slot.
 */
package com.selmetec.youla.pagination

import com.selmetec.youla.network.YParams

interface YPaginationDelegate {
	val pageSize: Int
	fun firstParams(): YParams
	fun nextParams(): YParams
	fun reloadParams(): YParams?
	fun reset()
	var error: Throwable?
}
