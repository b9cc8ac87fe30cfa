/*
 * Subscribe hook that posts a ShowPreloaderLoading task to the handler's mainHandler, so the
 * loader is shown from that handler rather than from the subscribing thread.
 */
package com.selmetec.youla.actions

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PreloaderConsumer(
        val handler: YActionHandler
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        handler.mainHandler.post(ShowPreloaderLoading(this))
    }
}
