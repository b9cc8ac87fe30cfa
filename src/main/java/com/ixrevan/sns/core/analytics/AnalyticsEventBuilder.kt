/*
 * Assembles one analytics event through a fluent call chain and hands it to Analytics.send.
 * Starting from analytics(), each step interface exposes only the calls allowed next, and every
 * call appends a SerializableAnalyticsItem to the shared items list in call order. A payload step
 * may then store a string map. send joins the item texts into a name such as
 * msdk:ui:<screen>:<control>:clicked, formats the timestamp, and passes both along with the
 * payload. Items are never cleared, so calling send twice on one builder sends the same event
 * again.
 */
package com.ixrevan.sns.core.analytics

import com.ixrevan.log.L
import com.ixrevan.sns.core.data.model.SNSTrackEvents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One instance implements every step interface, so each step returns this and only the narrowed
 * return type limits which call may follow.
 */
internal class AnalyticsEventBuilder(private val timestamp: Long) : DomainChooser, UiActionChooser, NavigationActionChooser,
    ControlActionChooser, ActionStateChooser, PayloadAttacher, SendableEvent {

    companion object {
        const val TAG = "Analytics"
        /**
         * The US locale keeps digits and zone names the same whatever the device locale is.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US)
    }

    /**
     * Each item's text becomes one colon-separated segment of the event name, in the order the
     * steps were called.
     */
    private val items = mutableListOf<SerializableAnalyticsItem>()
    private var payload: Map<String, String>? = null

    override fun ui(screen: Screen): UiActionChooser {
        items.add(Domain.Ui)
        items.add(screen)
        return this
    }

    /**
     * No item is added here, so ui(screen).navigation().opened() yields msdk:ui:<screen>:open.
     */
    override fun navigation(): NavigationActionChooser {
        return this
    }

    override fun appeared(): PayloadAttacher {
        items.add(NavigationAction.Appear)
        return this
    }

    override fun canceled(): PayloadAttacher {
        items.add(NavigationAction.Cancel)
        return this
    }

    override fun closed(): PayloadAttacher {
        items.add(NavigationAction.Close)
        return this
    }

    override fun opened(): PayloadAttacher {
        items.add(NavigationAction.Open)
        return this
    }

    override fun sdk(event: SdkEvent): PayloadAttacher {
        items.add(event)
        return this
    }

    override fun control(control: Control): ControlActionChooser {
        items.add(control)
        return this
    }

    override fun checked(): PayloadAttacher {
        items.add(ControlAction.Checked)
        return this
    }

    override fun clicked(): PayloadAttacher {
        items.add(ControlAction.Clicked)
        return this
    }

    override fun expanded(): PayloadAttacher {
        items.add(ControlAction.Expanded)
        return this
    }

    override fun unchecked(): PayloadAttacher {
        items.add(ControlAction.Unchecked)
        return this
    }

    override fun collapsed(): PayloadAttacher {
        items.add(ControlAction.Collapsed)
        return this
    }

    override fun action(action: Action): ActionStateChooser {
        items.add(Domain.PrimaryAction)
        items.add(action)
        return this
    }

    override fun completed(): PayloadAttacher {
        items.add(ActionState.Completed)
        return this
    }

    override fun failed(): PayloadAttacher {
        items.add(ActionState.Failed)
        return this
    }

    override fun started(): PayloadAttacher {
        items.add(ActionState.Started)
        return this
    }

    override fun noPayload(): SendableEvent {
        return this
    }

    /**
     * If a key appears more than once, toMap keeps the last pair's value.
     */
    override fun withPayload(vararg pairs: Pair<String, String>): SendableEvent {
        payload = pairs.toMap()
        return this
    }

    override fun withPayload(payload: Map<String, String>): SendableEvent {
        // The map is copied, so later changes to the caller's map do not alter the event.
        this.payload = payload.toMap()
        return this
    }

    override fun send(immediately: Boolean) {
        val events = buildTrackEvent()
        Analytics.send(events, immediately)
    }

    private fun buildTrackEvent(): SNSTrackEvents {
        // Trace: action(a).failed() leaves items [op, a, failed], which gives msdk:op:<a's
        // text>:failed.
        val textEvent = "msdk:${items.joinToString(":") { it.text }}"
        L.d(TAG, textEvent)

        payload?.also { L.d(TAG, "payload: $it") }
        // The date is taken from the builder's timestamp. The payload stays null after noPayload.
        return SNSTrackEvents(
            textEvent,
            dateFormat.format(Date(timestamp)),
            payload,
        )
    }
}

/**
 * The default timestamp is taken when the chain starts, not when send is called.
 */
internal fun analytics(timestamp: Long = System.currentTimeMillis()): DomainChooser =
    AnalyticsEventBuilder(timestamp)
