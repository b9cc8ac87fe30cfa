/*
 * Builds JSON analytics events and forwards every tracker call to analyticsHolder, the
 * AnalyticsTracker passed in. Subclasses start an event with createYTrackerEvent or with the
 * queueYTrackerEvent(category, subcategory, block) helper, which fills in category, subcategory,
 * event_name and send_timestamp. They then chain JSONObject extension helpers to set the action,
 * element, values, sources, product id and user id; each helper writes into the same object and
 * returns it. The finished object goes to queueYTrackerEvent(JSONObject), which hands it unchanged
 * to analyticsHolder. Argument-form copies of the helpers and a chain-ending queue extension wrap
 * the same builders.
 */
package com.selmetec.youla.analitycs.api

import android.content.Intent
import androidx.annotation.WorkerThread
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.model.Sources
import com.selmetec.youla.analitycs.api.pixel.PixelAnalyticsSettings
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.api.pixel.PixelEvent
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Each AnalyticsTracker and YTracker override below passes its arguments straight to
 * analyticsHolder and returns its result; besides that reference, the class holds only constant
 * key and action strings.
 */
open class BaseAnalytics(val analyticsHolder: AnalyticsTracker) : AnalyticsTracker {

    companion object MT {
        /**
         * Returns a new mutable map with two entries, so callers can add more keys, for example
         * through withProductId.
         */
        fun createCategoriesMap(categoryId: String, subCategoryId: String): MutableMap<String, String> = mutableMapOf(
                "category" to categoryId,
                "subcategory" to subCategoryId
        )

        /**
         * Takes the key and value as separate strings rather than a Pair, and returns a mutable
         * map so more entries can be added.
         */
        fun mapOf(key: String, value: String): MutableMap<String, String> = mutableMapOf(key to value)

        /**
         * Adds the product id under content_ids, replacing any existing value there, and returns
         * the same map; e.g. createCategoriesMap("1", "2").withProductId("7") ends with three
         * entries.
         */
        fun MutableMap<String, String>.withProductId(productId: String): MutableMap<String, String> {
            put("content_ids", productId)
            return this
        }
    }

    /**
     * JSON keys written by the builder helpers; they are private, so subclasses set these fields
     * only through the helpers.
     */
    private val EVENT_CATEGORY_KEY = "event_category"
    private val EVENT_SUBCATEGORY_KEY = "event_subcategory"
    private val EVENT_ELEMENT_KEY = "event_element"
    private val VALUES_KEY = "values"
    private val PRODUCT_ID = "product_id"
    private val SOURCES_KEY = "sources"
    private val EVENT_NAME_KEY = "event_name"
    private val SEND_TIMESTAMP_KEY = "send_timestamp"
    private val Y_CLIENT_EVENT_KEY = "y_client_event"

    private val OPEN_ACTION = "open"
    private val SHOW_ACTION = "show"
    private val CLICK_ACTION = "click"
    private val CLOSE_ACTION = "close"
    private val SAVE_ACTION = "save"
    private val SEARCH_ACTION = "search"
    private val CHANGE_ACTION = "change"

    /**
     * Protected so that subclasses can read or write these keys directly on an event object,
     * alongside the helpers that use them.
     */
    protected val EVENT_USER_ID = "user_id"
    protected val EVENT_SOURCE_SCREEN = "source_screen"
    protected val EVENT_ACTION = "event_action"
    protected val EMPTY_ELEMENT = ""

    /**
     * Returns the current epoch time in milliseconds as a decimal string, so send_timestamp holds
     * text such as "12345" rather than a JSON number.
     */
    private fun formatCurrentTime(): String = "%s".format(Locale.US, System.currentTimeMillis())

    // Простейший билдер
    protected fun createYTrackerEvent(category: String, subCategory: String): JSONObject {
        // Category and subcategory are non-null, so putOpt stores all four defaults; e.g.
        // ("profile", "edit") yields event_category profile, event_subcategory edit, event_name
        // y_client_event and send_timestamp set to the current millis.
        return JSONObject()
                .putOpt(EVENT_CATEGORY_KEY, category)
                .putOpt(EVENT_SUBCATEGORY_KEY, subCategory)
                .eventName()
                .timeStamp()
    }

    fun queueProxyYTrackerEvent(jsonObject: JSONObject) {
        // Mutates the caller's object: any existing event_name is replaced by y_client_event, and
        // send_timestamp is set to now before the object is queued.
        queueYTrackerEvent(jsonObject.eventName().timeStamp())
    }

    protected fun queueYTrackerEvent(
            category: String,
            subcategory: String,
            block: JSONObject.() -> Unit
    ) {
        // The block runs after the defaults are set, so it can add fields or overwrite event_name
        // and send_timestamp; e.g. queueYTrackerEvent("cat", "sub") { actionClick();
        // element("button") } queues the four defaults plus event_action click and event_element
        // button.
        queueYTrackerEvent(createYTrackerEvent(category, subcategory).apply(block))
    }

    //    Удобные хелперы для билдера
//    Название события
    protected fun JSONObject.eventName(name: String = Y_CLIENT_EVENT_KEY): JSONObject = putOpt(EVENT_NAME_KEY, name)

    /**
     * Uses put rather than putOpt, so the action is always written and replaces any earlier one;
     * the action shortcuts below only choose the value.
     */
    protected fun JSONObject.action(action: String): JSONObject = put(EVENT_ACTION, action)
    protected fun JSONObject.actionChange(): JSONObject  = action(CHANGE_ACTION)
    protected fun JSONObject.actionClick(): JSONObject = action(CLICK_ACTION)
    protected fun JSONObject.actionClose(): JSONObject = action(CLOSE_ACTION)
    protected fun JSONObject.actionOpen(): JSONObject = action(OPEN_ACTION)
    protected fun JSONObject.actionSave(): JSONObject = action(SAVE_ACTION)
    @Throws(JSONException::class)
    protected fun JSONObject.actionSearch(): JSONObject = action(SEARCH_ACTION)
    protected fun JSONObject.actionShow(): JSONObject = action(SHOW_ACTION)

    //    Время отправки события
    protected fun JSONObject.timeStamp(): JSONObject = put(SEND_TIMESTAMP_KEY, formatCurrentTime())

    /**
     * Nests a whole JSONObject under values; putOpt replaces any previous values object rather
     * than merging into it.
     */
    protected infix fun JSONObject.values(values: JSONObject): JSONObject = putOpt(VALUES_KEY, values)

    /**
     * Builds a fresh object from the block and nests it under values; unlike the infix form it
     * returns Unit, so it must come last in a chain or be used inside an apply block.
     */
    protected fun JSONObject.values(block: JSONObject.() -> Unit) {
        values(JSONObject().apply(block))
    }

    /**
     * When sources is null, the event gets no sources key, because putOpt ignores null values;
     * otherwise the object from asJsonObject is stored.
     */
    protected fun JSONObject.sources(sources: Sources?): JSONObject = putOpt(SOURCES_KEY, sources?.asJsonObject)
    protected infix fun JSONObject.element(element: String): JSONObject = putOpt(EVENT_ELEMENT_KEY, element)
    protected fun JSONObject.elementEmpty() = element(EMPTY_ELEMENT)
    /**
     * A null productId adds no product_id key, so callers can pass an optional id without checking
     * it.
     */
    protected infix fun JSONObject.productId(productId: String?): JSONObject = putOpt(PRODUCT_ID, productId)
    protected fun JSONObject.userId(userId: String): JSONObject = putOpt(EVENT_USER_ID, userId)

    /**
     * Writes source_screen only when source is non-null, and always returns the same object so the
     * chain continues.
     */
    protected fun JSONObject.withSourceScreen(source: String?): JSONObject {
        source?.let { put(EVENT_SOURCE_SCREEN, it) }
        return this
    }

    @Deprecated("Use queueEvent(JSONObject jsonObject)")
    override fun queueYTrackerEvent(type: AnalyticsContract.EventType, params: Map<String, String>) {
        analyticsHolder.queueYTrackerEvent(type, params)
    }

    @Deprecated("Use queueEvent(JSONObject jsonObject)")
    override fun queueYTrackerEvent(type: AnalyticsContract.EventType, jsonObject: JSONObject?) {
        analyticsHolder.queueYTrackerEvent(type, jsonObject)
    }

    /**
     * Queues the object exactly as given, without adding event_name or send_timestamp;
     * queueProxyYTrackerEvent and the category helper add those fields first.
     */
    override fun queueYTrackerEvent(jsonObject: JSONObject) {
        analyticsHolder.queueYTrackerEvent(jsonObject)
    }

    override fun sendMyTracker(event: String) {
        analyticsHolder.sendMyTracker(event)
    }

    override fun sendMyTracker(event: String, params: Map<String, String>) {
        analyticsHolder.sendMyTracker(event, params)
    }

    @Deprecated("Use sendEvent(JSONObject data)")
    override fun sendYTrackerEvent(type: AnalyticsContract.EventType?, params: Map<String, String>) {
        analyticsHolder.sendYTrackerEvent(type, params)
    }

    @WorkerThread
    override fun sendYTrackerEvent(data: JSONObject?) {
        analyticsHolder.sendYTrackerEvent(data)
    }

    override fun appendLog(text: String, analyticsSystem: AnalyticsContract.AnalyticsSystem) {
        analyticsHolder.appendLog(text, analyticsSystem)
    }

    override fun sendMyTrackerDeeplink(intent: Intent) {
        analyticsHolder.sendMyTrackerDeeplink(intent)
    }

    override fun sendMyTrackerLogin(userId: String, vkcUserId: String) {
        analyticsHolder.sendMyTrackerLogin(userId, vkcUserId)
    }

    override fun sendNewPixelEvent(event: PixelEvent) {
        analyticsHolder.sendNewPixelEvent(event)
    }

    override fun touchClickPixels(sessionKey: String?, productId: String?) {
        analyticsHolder.touchClickPixels(sessionKey, productId)
    }

    override fun touchShowPixels(sessionKey: String?, productId: String?) {
        analyticsHolder.touchShowPixels(sessionKey, productId)
    }

    override fun getPixelEngine(): PixelEngine {
        return analyticsHolder.getPixelEngine()
    }

    override fun getPixelSettings(): PixelAnalyticsSettings {
        return analyticsHolder.getPixelSettings()
    }

    override fun init() {
        analyticsHolder.init()
    }

    override fun sendYTrackerQueueEvents() {
        analyticsHolder.sendYTrackerQueueEvents()
    }

    // The builders above in argument form, for callers that nest them: actionClick(event), element(event, "x").

    @JvmName("eventNameOf") protected fun eventName(event: JSONObject, name: String = Y_CLIENT_EVENT_KEY): JSONObject = event.eventName(name)
    /**
     * Explicit JVM names are needed because each member extension above compiles to a method that
     * takes the receiver as its first parameter, which would clash with these argument forms of
     * the same signature.
     */
    @JvmName("actionOf") protected fun action(event: JSONObject, action: String): JSONObject = event.action(action)
    @JvmName("actionChangeOf") protected fun actionChange(event: JSONObject): JSONObject = event.actionChange()
    @JvmName("actionClickOf") protected fun actionClick(event: JSONObject): JSONObject = event.actionClick()
    @JvmName("actionCloseOf") protected fun actionClose(event: JSONObject): JSONObject = event.actionClose()
    @JvmName("actionOpenOf") protected fun actionOpen(event: JSONObject): JSONObject = event.actionOpen()
    @JvmName("actionSaveOf") protected fun actionSave(event: JSONObject): JSONObject = event.actionSave()
    @JvmName("actionSearchOf") protected fun actionSearch(event: JSONObject): JSONObject = event.actionSearch()
    @JvmName("actionShowOf") protected fun actionShow(event: JSONObject): JSONObject = event.actionShow()
    @JvmName("timeStampOf") protected fun timeStamp(event: JSONObject): JSONObject = event.timeStamp()
    @JvmName("valuesOf") protected fun values(event: JSONObject, values: JSONObject): JSONObject = event.values(values)
    @JvmName("sourcesOf") protected fun sources(event: JSONObject, sources: Sources?): JSONObject = event.sources(sources)
    @JvmName("elementOf") protected fun element(action: JSONObject, targetType: String): JSONObject = action.element(targetType)
    @JvmName("elementEmptyOf") protected fun elementEmpty(event: JSONObject): JSONObject = event.elementEmpty()
    @JvmName("productIdOf") protected fun productId(event: JSONObject, productId: String?): JSONObject = event.productId(productId)
    @JvmName("userIdOf") protected fun userId(event: JSONObject, userId: String): JSONObject = event.userId(userId)

    /**
     * Ends a builder chain: queues the event built so far.
     */
    @JvmName("queueBuiltYTrackerEvent")
    protected fun JSONObject.queueYTrackerEvent() {
        // Resolves to the one-argument queueYTrackerEvent override, which forwards to
        // analyticsHolder; the JvmName on this extension avoids the same signature clash with that
        // override.
        queueYTrackerEvent(this)
    }
}
