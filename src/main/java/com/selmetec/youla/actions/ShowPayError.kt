/*
 * Error consumer for a payment request. While the activity is alive, it clears the disposable
 * stored under key, hides the loader and displays the error unchanged.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.utils.ktx.isAlive
import io.reactivex.functions.Consumer

class ShowPayError(
        private val baseActivity: BaseActivity,
        private val key: String
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (baseActivity.isAlive()) {
            baseActivity.clearDisposable(key)
            baseActivity.hideFullScreenLoading()
            baseActivity.displayError(error)
        }
    }
}
