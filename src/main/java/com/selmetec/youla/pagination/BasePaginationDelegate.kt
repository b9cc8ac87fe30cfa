package com.selmetec.youla.pagination

import com.selmetec.youla.network.YParams

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * [BasePaginationDelegate] умеет не увеличивать номер страницы в случае ошибки при загрузке следующей страницы.
 * Сохранить произошедшую ошибку можно через [setError]
 */
class BasePaginationDelegate(val pageSize: Int) {

    private val page = AtomicInteger(0)
    private val error = AtomicReference<Throwable>(null)

    fun setError(e: Throwable?) {
        error.set(e)
    }

    fun firstParams(): YParams {
        // Starting over also clears a stored error, so the first request is always page 0.
        page.set(0)
        error.set(null)
        return YParams()
                .addPagination(page.get(), pageSize)
    }

    /**
     * While an error is stored the page is not advanced, so the failed page is asked again. For
     * example, if page 2 failed, the next call asks for page 2, not 3.
     */
    fun nextParams(): YParams {
        var p = page.get()
        // The error stays until setError(null), firstParams or reset, so each call repeats the
        // same page until then.
        if (error.get() == null) {
            p = page.incrementAndGet()
        }
        return YParams().addPagination(p, pageSize)
    }

    fun reloadParams(): YParams {
        return YParams().addPagination(page.get(), pageSize)
    }

    /**
     * сбрасывает состояние в [page] = 0, [error] = null
     */
    fun reset() {
        error.set(null)
        page.set(0)
    }

    fun getError() = error.get()
}
