/*
 * Turns stat events into JSON payloads tagged with a platform string. generateEvent dispatches on
 * the event class: navigation product events, other product events, dev-null events and benchmark
 * events are each wrapped in a main envelope that takes the next id from EventState and a
 * timestamp equal to the millisecond time multiplied by 1000. Network-common and network-image
 * benchmarks are first collected in per-type EventBundle instances that last as long as the
 * generator, and they are emitted as a JSON array only when a bundle returns a pack. Unknown event
 * types and any thrown error produce empty JSON.
 */
package com.vk.stat.utils

import com.vk.stat.model.ProductStatEvent
import com.vk.stat.model.StatBenchmarkEvent
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.model.StatEvent
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat.EventBenchmarkMain
import com.vk.stat.scheme.SchemeStat.EventCustomMain
import com.vk.stat.scheme.SchemeStat.EventProductMain
import com.vk.stat.scheme.SchemeStat.TypeNavgo
import com.vk.stat.scheme.SchemeStat.TypeNetworkCommon
import com.vk.stat.scheme.SchemeStat.TypeNetworkImagesItem
import com.vk.stat.scheme.SchemeStatJson.toJson
import com.vk.stat.scheme.SchemeStatJson.toJsonArray

class VkEventGenerator @JvmOverloads constructor(private val platform: String = VK_PLATFORM) : EventGenerator {
    /**
     * There is one bundle per payload type so the two kinds never mix; their contents persist
     * across generateEvent calls, so each result depends on earlier calls to the same generator.
     */
    private val networkCommonBundle = EventBundle<TypeNetworkCommon>()
    private val networkImagesItemBundle = EventBundle<TypeNetworkImagesItem>()

    override fun generateEvent(currentTimeMs: Long, event: StatEvent, state: EventState): EventData {
        return try {
            when (event) {
                is ProductStatEvent -> {
                    when (event.event) {
                        is TypeNavgo -> createNavgoEvent(currentTimeMs, event.screen, event.event as TypeNavgo, state)
                        else -> createProductEvent(currentTimeMs, event, state)
                    }
                }

                is StatDevNullEvent -> {
                    createDevNullEvent(currentTimeMs, event, state)
                }

                is StatBenchmarkEvent -> {
                    createBenchmarkEvent(currentTimeMs, event, state)
                }

                else -> EventData("", Platform(platform))
            }
        } catch (e: Throwable) {
            // Any failure, including one during JSON conversion, is printed and turned into an
            // empty payload instead of reaching the caller.
            e.printStackTrace()
            EventData("", Platform(platform))
        }
    }

    private fun createProductEvent(time: Long, event: ProductStatEvent, state: EventState): EventData {
        // The time is multiplied by 1000 before formatting, so 1700 becomes "1700000"; previous
        // event and navigation ids come from the state before it is updated.
        return EventProductMain.create(state.nextId(), (time * 1000).toString(), event.screen, state.prevEventId(), state.prevNavGoEventId(), event.event)
                .also { main ->
                    state.update(EventState.State(main.id, main.timestamp))
                }
                .let { EventData(toJson(it), Platform(platform)) }
    }

    private fun createBenchmarkEvent(time: Long, event: StatBenchmarkEvent, state: EventState): EventData {
        return when (val payload = event.event) {
            is TypeNetworkCommon -> createBundledEvents(time, payload, state, networkCommonBundle)
            is TypeNetworkImagesItem -> createBundledEvents(time, payload, state, networkImagesItemBundle)
            else -> {
                // Plain benchmark envelopes take an id but leave the previous-event state
                // unchanged.
                val main = EventBenchmarkMain.create(state.nextId(), (time * 1000).toString(), event.event)
                EventData(toJson(main), Platform(platform))
            }
        }
    }

    private fun <T : EventBenchmarkMain.Payload> createBundledEvents(time: Long, payload: T, state: EventState, bundle: EventBundle<T>): EventData {
        // A null pack means the bundle is still collecting, and the caller gets empty JSON for
        // this event.
        val pack = bundle.pack(time, payload) ?: return EventData("", Platform(platform))
        val jsonList = pack.map { bundledPayload ->
            val timestamp = bundledPayload.timestampMs * 1000
            val main = EventBenchmarkMain.create(state.nextId(), timestamp.toString(), bundledPayload.event)
            // The state is updated once per element, so a pack of 3 uses 3 ids and leaves the last
            // one as the previous event.
            state.update(EventState.State(main.id, main.timestamp))
            toJson(main)
        }
        return EventData(toJsonArray(jsonList), Platform(platform))
    }

    private fun createDevNullEvent(time: Long, event: StatDevNullEvent, state: EventState): EventData {
        val eventCopy = event.event.copy()
        return EventCustomMain.create(state.nextId(), (time * 1000).toString(), eventCopy)
                .also { main ->
                    state.update(EventState.State(main.id, main.timestamp))
                }
                .let { EventData(toJson(it), Platform(platform)) }
    }

    /**
     * The previous navigation timestamp is read from state before the update, and the update is
     * marked isNav = true, unlike other product events.
     */
    private fun createNavgoEvent(time: Long, screen: MobileOfficialAppsCoreNavStat.EventScreen, payload: TypeNavgo, state: EventState): EventData {
        return EventProductMain.create(
                state.nextId(),
                (time * 1000).toString(),
                screen,
                state.prevEventId(),
                state.prevNavGoEventId(),
                payload.copy(prevNavGoEventTimestamp = state.prevNavGoEventTimestamp())
        )
                .also { main ->
                    state.update(EventState.State(main.id, main.timestamp), isNav = true)
                }
                .let { EventData(toJson(it), Platform(platform)) }
    }

    companion object {
        const val VK_PLATFORM = "VK"
    }
}
