/*
 * Subscribe hook that shows the activity's full-screen loader as soon as the stream is subscribed;
 * the disposable is ignored.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ShowChatLoading(private val baseActivity: BaseActivity) : Consumer<Disposable> {
    override fun accept(d: Disposable) {
        baseActivity.showFullScreenLoading()
    }
}
