package com.selmetec.youla.presentation.delegate

import com.selmetec.youla.presentation.model.YParams

interface YPaginationDelegate {
    fun getPageSize(): Int
    fun firstParams(): YParams
    fun nextParams(): YParams
    fun reloadParams(): YParams

    /**
     * Holds the last pagination error for getError to return.
     */
    fun setError(e: Throwable?)
    fun getError(): Throwable?
    fun reset()
}
