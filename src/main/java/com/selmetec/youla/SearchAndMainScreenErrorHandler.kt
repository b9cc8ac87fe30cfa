/*
 * RxJava error consumer that swallows every throwable without logging it.
 */
package com.selmetec.youla

import io.reactivex.functions.Consumer

internal object SearchAndMainScreenErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        // игнорируем ошибку
    }
}
