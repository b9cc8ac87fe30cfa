/*
 * Declares the event-tracking calls: init, queueing an event either by event type with a params
 * map or JSON object or as a bare JSONObject, sending a single event, and sending the queued
 * events.
 */
package com.selmetec.youla.analitycs.api

import androidx.annotation.WorkerThread
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import org.json.JSONObject

interface YTracker {
  fun init()
  @Deprecated("Use queueEvent(JSONObject jsonObject)")
  fun queueYTrackerEvent(type: AnalyticsContract.EventType, params: Map<String, String>)
  @Deprecated("Use queueEvent(JSONObject jsonObject)")
  fun queueYTrackerEvent(type: AnalyticsContract.EventType, jsonObject: JSONObject?)
  fun queueYTrackerEvent(jsonObject: JSONObject)
  @Deprecated("Use sendEvent(JSONObject data)")
  fun sendYTrackerEvent(type: AnalyticsContract.EventType?, params: Map<String, String>)
  @WorkerThread
  fun sendYTrackerEvent(data: JSONObject?)
  fun sendYTrackerQueueEvents()
}
