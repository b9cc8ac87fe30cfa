/*
 * RxJava consumer for a ready add-product intent. It drops the subscription stored under loadKey,
 * launches the intent for a result, and then hides the full-screen loader.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.intent.YIntent

import io.reactivex.functions.Consumer

internal class AddProductUserLoadConsumer<T : YIntent>(
    private val handlerContext: BaseActivity,
    private val loadKey: String
) : Consumer<T> {

    override fun accept(intent: T) {
        handlerContext.clearDisposable(loadKey)
        // request code for the add-product result
        intent.executeForResult(handlerContext, 343)
        handlerContext.hideFullScreenLoading()
    }

}
