/*
 * Sends a Statistic as a text/plain POST to its own URL on the shared IO executor, logging the
 * event first. Any Throwable raised while logging or posting is swallowed, so callers never see a
 * failure.
 */
package ru.albenix.amru.service

import ru.albenix.amru.model.Statistic
import ru.albenix.amru.net.clear.Registry

class UglyStatisticSender : IStatisticSender {

    val log = Registry.registry().provideDebugLog("Ugly Statistic")
    private val ioExecutor = Registry.registry().ioExecutor

    val headersProvider = Registry.registry().headerProvider
    override fun send(statistic: Statistic) {
        // A new request executor is built on each call, on the caller's thread, before the work is
        // queued.
        val executor = Registry.registry().provideRequestExecutor(statistic.url, log, "text/plain")
        ioExecutor.execute {
            try {
                log.log(
                        "Event type: ${statistic.eventType}\n" +
                                "Event target: ${statistic.eventTarget}\n" +
                                "Url: ${statistic.url}"
                )
                executor.executePost(statistic.stParams, headersProvider.obtainHeadersList())
            } catch (e: Throwable) {
                // Statistics are sent on a best-effort basis, failures are ignored
            }
        }
    }
}
