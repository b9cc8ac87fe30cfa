/*
 * Subscribe hook that shows the full-screen loader on the activity; the received disposable is not
 * kept.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ShowLoadingOnSubscribe(private val baseActivity: BaseActivity) : Consumer<Disposable> {
    override fun accept(d: Disposable) = baseActivity.showFullScreenLoading()
}
