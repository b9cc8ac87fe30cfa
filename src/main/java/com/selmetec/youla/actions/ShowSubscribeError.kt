/*
 * Error consumer that converts any Throwable into a YError through fromThrowable and displays it
 * on the activity.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.network.YError
import io.reactivex.functions.Consumer

class ShowSubscribeError(private val baseActivity: BaseActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        baseActivity.displayError(YError.fromThrowable(error, null))
    }
}
