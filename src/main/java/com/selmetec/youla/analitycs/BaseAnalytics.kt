/*
 * Provides the shared event-building helpers for analytics classes and forwards every finished
 * event to the injected AnalyticsHolder. An event is a JSONObject that createYTrackerEvent starts
 * with category, subcategory, event name and send timestamp; subclasses then chain the extension
 * helpers for action, element, values, product id and sources, and hand the object to
 * queueYTrackerEvent or sendYTrackerEvent. Each helper mutates and returns the same object, so
 * when two helpers write the same key the last write wins. The @JvmName call-form wrappers give
 * the helpers a plain argument form without clashing with the extension signatures on the JVM.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.analitycs.api.pixel.PixelAnalyticsSettings
import com.selmetec.youla.analitycs.api.pixel.PixelEvent

import java.util.Locale

import javax.inject.Inject

import org.json.JSONObject

open class BaseAnalytics @Inject constructor(
    private val analyticsHolder: AnalyticsHolder
) : AnalyticsTracker {

    // event_category
    private val EVENT_CATEGORY = "event_category"
    // event_subcategory
    private val EVENT_SUBCATEGORY = "event_subcategory"
    // event_element
    private val EVENT_ELEMENT = "event_element"
    // values
    private val EVENT_VALUES = "values"
    // product_id
    private val EVENT_PRODUCT_ID = "product_id"
    // event_name
    private val EVENT_NAME = "event_name"
    // send_timestamp
    private val SEND_TIMESTAMP = "send_timestamp"
    // y_client_event
    private val ANALYTIC_EVENT_NAME = "y_client_event"
    // open
    private val ANALYTIC_EVENT_ACTION_OPEN = "open"
    // show
    private val ANALYTIC_EVENT_ACTION_SHOW = "show"
    // click
    private val ANALYTIC_EVENT_ACTION_CLICK = "click"
    // save
    private val ANALYTIC_EVENT_ACTION_SAVE = "save"

    // source_screen
    protected val EVENT_SOURCE_SCREEN = "source_screen"

    // event_action
    private val EVENT_ACTION = "event_action"
    // empty
    protected val EMPTY_ELEMENT = ""

    /**
     * Stamps an externally built event with the default event name and a fresh send timestamp
     * before queueing, overwriting any name or timestamp it already carried.
     */
    fun queueProxyYTrackerEvent(jsonObject: JSONObject) {
        queueYTrackerEvent(jsonObject.eventName().timeStamp())
    }

    protected fun JSONObject.userId(userId: String): JSONObject {
        return this.putOpt("user_id", userId)
    }

    protected fun JSONObject.eventName(name: String = ANALYTIC_EVENT_NAME): JSONObject {
        return this.putOpt(EVENT_NAME, name)
    }

    protected fun JSONObject.timeStamp(): JSONObject {
        return this.put(SEND_TIMESTAMP, getCurrentTimestamp())
    }

    /**
     * Name and timestamp are written at creation, so the timestamp records when the event object
     * was built.
     */
    protected fun createYTrackerEvent(category: String, subCategory: String): JSONObject {
        val json = JSONObject()
            .putOpt(EVENT_CATEGORY, category)
            .putOpt(EVENT_SUBCATEGORY, subCategory)
        return json.eventName().timeStamp()
    }

    protected infix fun JSONObject.element(element: String): JSONObject {
        return this.putOpt(EVENT_ELEMENT, element)
    }

    protected fun JSONObject.elementEmpty(): JSONObject {
        return this.element(EMPTY_ELEMENT)
    }

    //Идентификатор конкретного товара
    protected infix fun JSONObject.productId(productId: String?): JSONObject {
        // putOpt does nothing when productId is null, so product_id stays absent or keeps any
        // earlier value instead of becoming JSON null.
        return this.putOpt(EVENT_PRODUCT_ID, productId)
    }

    protected fun JSONObject.actionOpen(): JSONObject {
        return action(ANALYTIC_EVENT_ACTION_OPEN)
    }

    protected fun JSONObject.actionShow(): JSONObject {
        return action(ANALYTIC_EVENT_ACTION_SHOW)
    }

    protected fun JSONObject.actionClick(): JSONObject {
        return action(ANALYTIC_EVENT_ACTION_CLICK)
    }

    protected fun JSONObject.action(action: String): JSONObject {
        // Uses put, so each call overwrites any earlier action; actionSave below writes the same
        // key directly instead of going through this function.
        return this.put(EVENT_ACTION, action)
    }

    protected fun JSONObject.actionSave(): JSONObject {
        return this.put(EVENT_ACTION, ANALYTIC_EVENT_ACTION_SAVE)
    }

    protected infix fun JSONObject.values(values: JSONObject): JSONObject {
        // Replaces the whole values object rather than merging into it, so callers build every
        // value into one JSONObject first.
        return this.putOpt(EVENT_VALUES, values)
    }

    @JvmName("sourcesInfix")
    protected infix fun JSONObject.sources(sources: Sources?): JSONObject = sources(this, sources)

    protected fun JSONObject.withSourceScreen(source: String): JSONObject {
        return this.put(EVENT_SOURCE_SCREEN, source)
    }

    // The same helpers in call form, as the older analytics classes call them: helper(event, ...).
    @JvmName("elementOf")
    protected fun element(json: JSONObject, element: String): JSONObject = json.element(element)

    @JvmName("productIdOf")
    protected fun productId(json: JSONObject, productId: String?): JSONObject = json.productId(productId)

    @JvmName("actionOpenOf")
    protected fun actionOpen(json: JSONObject): JSONObject = json.actionOpen()

    @JvmName("actionShowOf")
    protected fun actionShow(json: JSONObject): JSONObject = json.actionShow()

    @JvmName("actionClickOf")
    protected fun actionClick(json: JSONObject): JSONObject = json.actionClick()

    @JvmName("actionOf")
    protected fun action(json: JSONObject, action: String): JSONObject = json.action(action)

    @JvmName("actionSaveOf")
    protected fun actionSave(json: JSONObject): JSONObject = json.actionSave()

    @JvmName("valuesOf")
    protected fun values(json: JSONObject, values: JSONObject): JSONObject = json.values(values)

    @JvmName("withSourceScreenOf")
    protected fun withSourceScreen(json: JSONObject, source: String): JSONObject = json.withSourceScreen(source)

    /**
     * A null Sources leaves the key out through putOpt; otherwise asString is parsed as a JSON
     * object, which throws JSONException if the text is not one.
     */
    protected fun sources(json: JSONObject, sources: Sources?): JSONObject =
        json.putOpt("sources", sources?.let { JSONObject(it.asString) })

    /**
     * Locale.US with %s writes the millisecond count as plain digits, so the timestamp goes out as
     * a string such as "1234" rather than a JSON number.
     */
    private fun getCurrentTimestamp(): String {
        return String.format(Locale.US, "%s", System.currentTimeMillis())
    }

    // Pixel events: the holder's pixel analytics queues them with its settings.
    protected val pixelSettings: PixelAnalyticsSettings
        get() = analyticsHolder.pixelAnalytics.pixelAnalyticsSettings

    protected fun sendPixelEvent(event: PixelEvent) {
        analyticsHolder.pixelAnalytics.sendEvent(event)
    }

    override fun getTracker(): YTracker {
        return analyticsHolder.getTracker()
    }

    /**
     * Every send below hands its arguments straight to the holder; being open, each can be
     * overridden by a subclass.
     */
    open fun queueYTrackerEvent(type: EVENT_TYPE, jsonObject: JSONObject) {
        analyticsHolder.queueYTrackerEvent(type, jsonObject)
    }

    open fun queueYTrackerEvent(jsonObject: JSONObject) {
        analyticsHolder.queueYTrackerEvent(jsonObject)
    }

    open fun sendYTrackerEvent(jsonObject: JSONObject) {
        analyticsHolder.sendYTrackerEvent(jsonObject)
    }

    open fun send1Link(event: String, params: HashMap<String, String>) {
        analyticsHolder.send1Link(event, params)
    }

    open fun send1Link(event: String) {
        analyticsHolder.send1Link(event)
    }

    override fun sendAppsFlyerAnalytics(event: String, map: Map<String, Any?>) {
        analyticsHolder.sendAppsFlyerAnalytics(event, map)
    }

    override fun sendFirebaseAnalytics(category: String, action: String) {
        analyticsHolder.sendFirebaseAnalytics(category, action)
    }

    override fun sendFirebaseAnalytics(category: String, action: String, label: String) {
        analyticsHolder.sendFirebaseAnalytics(category, action, label)
    }

    // The builders above in argument form, for callers that nest them: actionClick(event), element(event, "x").

    @JvmName("eventNameOf")
    protected fun eventName(event: JSONObject, name: String = ANALYTIC_EVENT_NAME): JSONObject = event.eventName(name)
    /**
     * Each wrapper here forwards to its extension twin, so overwriting and null handling behave
     * exactly as in the chained form.
     */
    @JvmName("timeStampOf")
    protected fun timeStamp(event: JSONObject): JSONObject = event.timeStamp()
    @JvmName("elementEmptyOf")
    protected fun elementEmpty(event: JSONObject): JSONObject = event.elementEmpty()
    @JvmName("userIdOf")
    protected fun userId(event: JSONObject, userId: String): JSONObject = event.userId(userId)
}
