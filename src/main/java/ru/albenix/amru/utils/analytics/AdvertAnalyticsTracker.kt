/*
 * Routes analytics events on an I/O executor, either to a separate analytics service along with an
 * advert or on to a wrapped provider. Callers set the advert through wrap, which holds it only
 * while the block runs. provide reads the advert on the calling thread, so the background task
 * uses the advert that was current at call time.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.Event
import com.github.ixvara.ganalytics.core.EventProvider
import java.util.concurrent.Executor
import ru.albenix.amru.model.AdvertIdentifiable
import ru.albenix.amru.service.IKonevAnalytics
import ru.albenix.amru.service.Log

open class AdvertAnalyticsTracker(
    private val konevAnalytics: IKonevAnalytics,
    private val log: Log,
    private val ioExecutor: Executor,
    private val origin: EventProvider
) : EventProvider {

    var registeredAdvertIdentifiable: AdvertIdentifiable? = null

    override fun provide(event: Event) {
        // Captured now because wrap resets the field once block returns, and the executor task may
        // run after that.
        val currentAdvertIdentifiable = registeredAdvertIdentifiable

        ioExecutor.execute {
            // Actions matching AnalyticsTracker.COMPANY_FILTER go to konevAnalytics with the
            // advert and are logged; all other events pass unchanged to origin.
            if (AnalyticsTracker.COMPANY_FILTER.matches(event.action)) {
                konevAnalytics.event(event, currentAdvertIdentifiable)
                log.log("Event: (StatsProxy (ex GA)) ${event.category} ${event.action} ${event.label}")
            } else {
                origin.provide(event)
            }
        }
    }

    fun wrap(fleetingAdvertIdentifiable: AdvertIdentifiable?, block: () -> Unit) {
        // Events provided on this thread inside block see this advert; afterwards the field is set
        // to null.
        registeredAdvertIdentifiable = fleetingAdvertIdentifiable

        block()

        registeredAdvertIdentifiable = null
    }

}
