/*
 * Runnable that shows the loader on the handler's current context; if the holder yields null,
 * nothing happens.
 */
package com.selmetec.youla.actions

class ShowPreloaderLoading(private val consumer: PreloaderConsumer) : Runnable {
    override fun run() {
        consumer.handler.handlerContextHolder.get()?.showFullScreenLoading()
    }

}
