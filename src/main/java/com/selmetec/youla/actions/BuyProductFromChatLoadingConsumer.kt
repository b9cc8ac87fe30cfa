/*
 * Consumer typed on Disposable, which matches RxJava's doOnSubscribe callback. Receiving any
 * disposable just shows the full-screen loader.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class BuyProductFromChatLoadingConsumer<T : Disposable>(
    private val activity: BaseActivity
) : Consumer<T> {

    override fun accept(t: T) = activity.showFullScreenLoading()

}
