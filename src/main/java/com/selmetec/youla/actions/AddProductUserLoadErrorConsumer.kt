/*
 * Error consumer for a keyed load. It removes the subscription stored under loadKey from the
 * activity, then shows the error through displayLoadingError.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity

import io.reactivex.functions.Consumer

internal class AddProductUserLoadErrorConsumer<T : Throwable>(
    private val handlerContext: BaseActivity,
    private val loadKey: String
) : Consumer<T> {

    override fun accept(err: T) {
        handlerContext.clearDisposable(loadKey)
        handlerContext.displayLoadingError(err)
    }

}
