package com.selmetec.youla

import io.reactivex.functions.Consumer

/**
 * Nothing is logged, unlike the email edit handler.
 */
internal object DeepLinkErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        // не надо крашить приложение
    }
}
