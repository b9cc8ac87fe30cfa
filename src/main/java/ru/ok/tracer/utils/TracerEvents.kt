/*
 * Keeps an in-memory, append-only log of named app events with realtime timestamps and optional
 * durations, and notifies listeners about them. addEvent appends the event and then calls each
 * subscribed listener with the full list and the new event. subscribe replays all past events to a
 * new listener, so a late subscriber still sees the history. match finds the latest event named by
 * a Condition and turns it into a duration. Copy-on-write collections let events and subscriptions
 * come from any thread while listeners iterate.
 */
package ru.ok.tracer.utils

import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import ru.ok.tracer.Condition

object TracerEvents {
    const val EVENT_ACTIVITY_CREATED = "activity_created"
    const val EVENT_ACTIVITY_POST_RESUMED = "activity_post_resumed"
    const val EVENT_ANR = "app_anr"
    const val EVENT_APP_START_BEGIN = "app_start_begin"
    const val EVENT_APP_START_END = "app_start_end"
    const val EVENT_FIRST_ACTIVITY_CREATED = "app_first_activity_created"
    const val EVENT_FREEZE = "app_freeze"

    private val events = CopyOnWriteArrayList<Event>()
    private val listeners = CopyOnWriteArraySet<Listener>()

    @JvmStatic
    @JvmOverloads
    fun addEvent(eventName: String, duration: Int = -1) {
        val event = Event(name = eventName, eventDuration = duration)
        events.add(event)
        for (listener in listeners) {
            listener.onEvent(events, event)
        }
    }

    /**
     * Returns the duration in ms only when the latest matching event happened at or after startMs
     * and its duration exceeds condition.interestingDuration. Example: startMs 1000 and an event
     * at 1800 with no duration give 800; with interestingDuration 500 the result is 800, with 800
     * it is null.
     */
    fun match(condition: Condition, startMs: Long): Int? {
        // When no event has that name, the elvis branch returns null from match.
        val event: Event = get(condition.interestingEvent) ?: condition.interestingEvent.let { return null }
        if (event.eventTsRealtime < startMs) {
            return null
        }
        val durationMs = if (event.eventDuration != -1) event.eventDuration else (event.eventTsRealtime - startMs).toInt()
        return durationMs.takeIf { it > condition.interestingDuration }
    }

    fun subscribe(listener: Listener) {
        listeners.add(listener)
        // Replays the history, one call per event, so the new listener sees earlier events in
        // their order.
        for (event in events) {
            listener.onEvent(events, event)
        }
    }

    fun eventANR(duration: Int) {
        addEvent(EVENT_ANR, duration)
    }

    fun eventActivityCreated() {
        addEvent(EVENT_ACTIVITY_CREATED)
    }

    fun eventActivityPostResumed() {
        addEvent(EVENT_ACTIVITY_POST_RESUMED)
    }

    fun eventAppStartBegin() {
        addEvent(EVENT_APP_START_BEGIN)
    }

    fun eventAppStartEnd() {
        addEvent(EVENT_APP_START_END)
    }

    fun eventFirstActivityCreated() {
        addEvent(EVENT_FIRST_ACTIVITY_CREATED)
    }

    fun eventFreeze(duration: Int) {
        addEvent(EVENT_FREEZE, duration)
    }

    /**
     * Scans from the end, so the most recent event with that name wins.
     */
    fun get(eventName: String): Event? {
        val eventsIterator = events.listIterator(events.size)
        while (eventsIterator.hasPrevious()) {
            val event = eventsIterator.previous()
            if (event.name == eventName) {
                return event
            }
        }
        return null
    }

    fun unsubscribe(listener: Listener) {
        listeners.remove(listener)
    }

    interface Listener {
        fun onEvent(events: List<Event>, event: Event)
    }

    /**
     * The timestamp defaults to elapsedRealtime at construction, the same clock that startMs in
     * match must use.
     */
    data class Event(
        val name: String,
        val eventTsRealtime: Long = SystemClock.elapsedRealtime(),
        val eventDuration: Int = -1
    )
}
