/*
 * Builds paging request parameters while tracking the current page index and the last error in
 * atomic fields. While an error is set, the next request repeats the same page instead of
 * advancing.
 */
package com.selmetec.youla.presentation.delegate

import com.selmetec.youla.presentation.model.YParams
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class BasePaginationDelegate(@get:JvmName("pageSizeValue") val pageSize: Int) : YPaginationDelegate {
    override fun getPageSize(): Int = pageSize

    private val pageIndex = AtomicInteger(0)
    private val error = AtomicReference<Throwable?>(null)

    override fun firstParams(): YParams {
        pageIndex.set(0)
        error.set(null)
        return YParams()
            .addPagination(0, pageSize)
    }

    override fun getError(): Throwable? {
        return error.get()
    }

    override fun nextParams(): YParams {
        // Example: pages 0 and 1 load, then setError is called. From then on nextParams asks for
        // page 1 again until setError(null), firstParams or reset clears the error.
        val pageNumber = if (error.get() != null) {
            pageIndex.get()
        } else {
            pageIndex.incrementAndGet()
        }
        return YParams()
            .addPagination(pageNumber, pageSize)
    }

    /**
     * Repeats the current page without touching the index or the error.
     */
    override fun reloadParams(): YParams {
        return YParams()
            .addPagination(pageIndex.get(), pageSize)
    }

    override fun reset() {
        error.set(null)
        pageIndex.set(0)
    }

    override fun setError(e: Throwable?) {
        error.set(e)
    }
}
