/*
 * Records analytics events and delivers them to analyticsApi, either directly or through a local
 * content-provider table that is drained in batches. Direct sends stamp the event time and user
 * id, and if they fail they fall back to the queue methods, which insert rows asynchronously. A
 * Handler on a looper delivered by yExecutors drains the table. Each pass sends the rows it read
 * as one JSON array, deletes their ids once the API reports success, and reschedules itself.
 * init() must run before anything is queued, and the looper must arrive before manual drains have
 * any effect.
 */
package com.selmetec.youla.analitycs.impl

import android.annotation.SuppressLint
import android.content.AsyncQueryHandler
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.annotation.WorkerThread
import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract.EventType
import com.selmetec.youla.analitycs.impl.dependencies.AnalyticsUserIdProvider
import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.base.database.api.model.analytics.Event
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getStringOrNull
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@SuppressLint("LogNotTimber")
internal class YTrackerImpl @Inject constructor(
    private val analyticsApi: AnalyticsApi,
    private val userIdProvider: AnalyticsUserIdProvider,
    private val contentResolver: ContentResolver,
    private val yExecutors: YExecutors,
    private val schedulersFactory: SchedulersFactory
) : YTracker {

    /**
     * Stays null until init() runs, and every queue method calls it through ?., so events queued
     * earlier get no row at all.
     */
    private var asyncQueryHandler: AsyncQueryHandler? = null
    private val analyticsEventsUri: Uri = DBUri.createAnalyticsEvents()

    /**
     * Set on the main thread once yExecutors.looperObservable emits; until then
     * sendYTrackerQueueEvents does nothing and no drain pass is scheduled.
     */
    private var serviceHandler: Handler? = null

    init {
        yExecutors.looperObservable
            .observeOn(yExecutors.main())
            .subscribe {
                createServiceHandler(contentResolver, it)
            }
    }

    @Deprecated("Use addBaseParams(@Nullable JSONObject params)")
    private fun addLegacyBaseParams(params: MutableMap<String, String>): Map<String, String> {
        params["event_time_ms"] = System.currentTimeMillis().toString()
        params["user_id"] = userIdProvider.provide()
        return params
    }

    /**
     * Mutates and returns the passed object, or a new one for null. An existing event_time_ms is
     * kept, so a requeued event keeps its first time, while user_id is always replaced with the
     * provider's current value.
     */
    private fun addBaseParams2(baseParams: JSONObject?): JSONObject {
        var params = baseParams
        if (params == null) {
            params = JSONObject()
        }
        try {
            if (!params.has("event_time_ms")) {
                params.put("event_time_ms", System.currentTimeMillis())
            }
            params.put("user_id", userIdProvider.provide())
        } catch (e: JSONException) {
            Timber.d(e)
        }
        return params
    }

    @SuppressLint("HandlerLeak")
    private fun createServiceHandler(contentResolver: ContentResolver, looper: Looper) {
        val serviceHandler =
            object : Handler(looper) {
                override fun handleMessage(msg: Message) {
                    // Both the periodic timer and sendYTrackerQueueEvents post this what. Pending
                    // ones are cleared first, and one delayed message is posted at the end of
                    // every pass, even when the cursor is null or the send fails, so timers never
                    // pile up and draining retries on the interval.
                    if (SEND_EVENT_FROM_QUEUE_MSG == msg.what) {
                        // снимаем уже запланированные запросы
                        removeMessages(SEND_EVENT_FROM_QUEUE_MSG)
                        // запрос на получение событий
                        val cursor = contentResolver.query(
                            analyticsEventsUri,
                            Event.PROJECTION,
                            null,
                            null,
                            null
                        )
                        var size = 0
                        var count = 0
                        // Holds the id of every row read, including rows with null or unparsable
                        // parameters, so those rows are deleted too once a batch succeeds.
                        val ids = LinkedHashSet<Int>()
                        if (cursor != null) {
                            size = cursor!!.getCount()
                            val eventParams = JSONArray()
                            var id: Int
                            var eventName: String?
                            var uuid: String?
                            var eventParam: String?
                            try {
                                // At most 2000 rows are read per pass. If the table holds more,
                                // count stays below size, so the pass reruns once the sent rows are
                                // deleted instead of waiting the interval. For example, with 4500
                                // rows, count is 2000 and size is 4500.
                                while (cursor!!.moveToNext() && count < 2000) {
                                    id = cursor!!.getInt("id", 0)
                                    eventName = cursor!!.getStringOrNull("event_name")
                                    uuid = cursor!!.getStringOrNull("uuid")
                                    eventParam = cursor!!.getStringOrNull("event_parameters")
                                    count++
                                    ids.add(id)
                                    // A row without parameters is still counted and marked for
                                    // deletion, but nothing from it is sent.
                                    if (eventParam == null) continue
                                    try {
                                        val entryObject = JSONObject(eventParam!!)
                                        // putOpt skips a null name, which is the case for rows
                                        // stored by queueYTrackerEvent(JSONObject), since it
                                        // writes no event_name column.
                                        entryObject.putOpt("event_name", eventName)
                                        entryObject.put("uuid", uuid)
                                        eventParams.put(entryObject)
                                    } catch (e: JSONException) {
                                    }
                                }
                            } catch (e: JSONException) {
                            }

                            cursor!!.close()
                            // отправляем запрос
                            if (eventParams.length() > 0) {
                                // Snapshots of the var counters, taken for the callback that runs
                                // after the request completes.
                                val eventsId = count
                                val eventsSize = size
                                sendBatch(eventParams, Runnable {
                                    // Deletes in groups so each statement binds at most 100
                                    // arguments; 2000 ids make 20 delete calls, each with a
                                    // selection like id IN (?,?,...).
                                    for (chunk in ids.chunked(100)) {
                                        chunk.toString()
                                        contentResolver.delete(
                                            analyticsEventsUri, // uri
                                            "id IN (${chunk.joinToString(",") { "?" }})", // строка условия
                                            chunk.map { it.toString() }.toTypedArray() // аргументы условия
                                        )
                                    }
                                    // если не все события из базы достали, запрашиваем еще раз
                                    if (eventsId != eventsSize) {
                                        sendEmptyMessage(SEND_EVENT_FROM_QUEUE_MSG)
                                    }
                                })
                            }
                        }
                        // запрашиваем через 2 минуты
                        sendEmptyMessageDelayed(
                            SEND_EVENT_FROM_QUEUE_MSG,
                            SEND_EVENT_FROM_QUEUE_INTERVAL
                        )
                    }
                }
            }
        // The first drain pass waits one full interval after the handler is created;
        // sendYTrackerQueueEvents can start one sooner.
        serviceHandler.sendEmptyMessageDelayed(SEND_EVENT_FROM_QUEUE_MSG, SEND_EVENT_FROM_QUEUE_INTERVAL)

        this.serviceHandler = serviceHandler
    }

    /**
     * Passes the success and failure callbacks to analyticsApi unchanged, with the failure
     * callback defaulting to null.
     */
    private fun sendBatch(body: JSONArray, successRunnable: Runnable?, unsuccessRunnable: Runnable? = null) {
        analyticsApi.sendBatchEvents(body, successRunnable, unsuccessRunnable)
    }

    override fun init() {
        asyncQueryHandler = AnalyticsAsyncQueryHandler(contentResolver)
    }

    @Deprecated("Use queueEvent(JSONObject jsonObject)")
    override fun queueYTrackerEvent(type: EventType, params: Map<String, String>) {
        // Each queued row gets a fresh random uuid, which the drain pass copies into the JSON it
        // sends.
        val values = ContentValues()
        values.put("event_name", type.label)
        values.put("uuid", java.util.UUID.randomUUID().toString())
        val jsonObject = JSONObject()
        for (key in params.keys) {
            try {
                // Map values are stored as JSON strings.
                jsonObject.put(key, params[key])
            } catch (e: JSONException) {
                Timber.e(e)
            }

        }
        val baseParams2 = addBaseParams2(jsonObject)
        values.put("event_parameters", baseParams2.toString())
        asyncQueryHandler?.startInsert(0, null, analyticsEventsUri, values)
    }

    @Deprecated("Use sendEvent(JSONObject data)")
    override fun sendYTrackerEvent(type: EventType?, params: Map<String, String>) {
        if (type == null) {
            return
        }
        // добавляем базовые параметры
        val baseParams = addLegacyBaseParams(params.toMutableMap())
        // Runs on the work scheduler. On error, the same enriched map is stored through the
        // map-based queueYTrackerEvent for a later drain pass.
        analyticsApi.sendEvent(type, baseParams)
            .subscribeOn(schedulersFactory.work)
            .doOnError {
                type.toString()
                // baseParams is the copy that addLegacyBaseParams filled, so the queued copy keeps the
                // original event_time_ms.
                queueYTrackerEvent(type, baseParams)
            }
            .subscribe({}, { Timber.d(it) })
    }

    override fun sendYTrackerQueueEvents() {
        // отправляет события из базы
        if (serviceHandler != null) {
            // Triggers a drain pass right away on the handler's looper; that pass clears any
            // pending timer message itself.
            serviceHandler!!.sendEmptyMessage(SEND_EVENT_FROM_QUEUE_MSG)
        }
    }

    @WorkerThread
    override fun sendYTrackerEvent(data: JSONObject?) {
        if (data == null) return
        // добавляем базовые параметры
        val updatedData = addBaseParams2(data)
        val eventParams = JSONArray()
        eventParams.put(updatedData)
        // There is no success callback: a delivered event leaves no trace, and a failed one goes
        // to the local table.
        sendBatch(
            eventParams,
            null,
            Runnable { queueYTrackerEvent(data) }
        )
    }

    @Deprecated("Use queueEvent(JSONObject jsonObject)")
    override fun queueYTrackerEvent(type: EventType, jsonObject: JSONObject?) {
        val values = ContentValues().apply {
            put("event_name", type.label)
            put("uuid", java.util.UUID.randomUUID().toString())
            // добавляем базовые параметры
            val baseParams = addBaseParams2(jsonObject)
            put("event_parameters", baseParams.toString())
        }
        asyncQueryHandler?.startInsert(0, null, analyticsEventsUri, values)
    }

    override fun queueYTrackerEvent(jsonObject: JSONObject) {
        // No event_name column is written here. Any event_name inside jsonObject survives the
        // drain, because its putOpt skips the null column value.
        val values = ContentValues().apply {
            put("uuid", java.util.UUID.randomUUID().toString())
            // добавляем базовые параметры
            val baseParams = addBaseParams2(jsonObject)
            put("event_parameters", baseParams.toString())
        }
        asyncQueryHandler?.startInsert(0, null, analyticsEventsUri, values)
    }

    companion object {
        private const val SEND_EVENT_FROM_QUEUE_MSG = 1
        private const val SEND_EVENT_FROM_QUEUE_INTERVAL = (120 * 1000).toLong()
    }
}
