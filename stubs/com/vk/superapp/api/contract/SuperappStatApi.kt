// Stand-in for the maker's SuperApp SDK statistics request group (superappApi.stat), from its caller (the sign-in library's event sender):
// the tree's statEvents.add* requests, the events sent as one JSON array; and stats.trackVisitor for the mini-app visit tracker.
package com.vk.superapp.api.contract

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.vk.api.generated.stats.dto.StatsTrackVisitorTypeDto
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.requests.stat.StatEventsAddAnonymouslyRequest
import com.vk.superapp.api.internal.requests.stat.StatEventsAddRequest
import com.vk.superapp.api.internal.requests.stat.StatSAKEventsAddAnonymouslyRequest
import com.vk.superapp.api.internal.requests.stat.StatSAKEventsAddRequest
import com.vk.superapp.api.internal.requests.stat.StatsTrackVisitorRequest
import io.reactivex.rxjava3.core.Observable

open class SuperappStatApi {

    private fun List<JsonObject>.asEvents(): String = JsonArray().also { array -> forEach { array.add(it) } }.toString()

    open fun sendStatEventsAddRequest(events: List<JsonObject>): Observable<Boolean> =
        StatEventsAddRequest(events.asEvents()).toUiObservable(SuperappApiCore.apiManager)

    open fun sendStatEventsAnonymouslyAddRequest(events: List<JsonObject>): Observable<Boolean> =
        StatEventsAddAnonymouslyRequest(events.asEvents()).toUiObservable(SuperappApiCore.apiManager)

    open fun sendStatSAKMobileEventsAddRequest(events: List<JsonObject>): Observable<Boolean> =
        StatSAKEventsAddRequest(events.asEvents()).toUiObservable(SuperappApiCore.apiManager)

    open fun sendStatSAKMobileEventsAnonymouslyAddRequest(events: List<JsonObject>): Observable<Boolean> =
        StatSAKEventsAddAnonymouslyRequest(events.asEvents()).toUiObservable(SuperappApiCore.apiManager)

    /** One visit event of a mini app (open, activity, close), with the session and its length in seconds (parameter names of stats.trackVisitor). */
    open fun sendStatsTrackVisitorRequest(
        appId: Long,
        accessKey: String?,
        secondsDuration: Int? = null,
        type: StatsTrackVisitorTypeDto,
    ): Observable<Boolean> =
        StatsTrackVisitorRequest(appId).apply {
            param("session_uuid", accessKey)
            if (secondsDuration != null) param("session_duration", secondsDuration)
            param("type", type.value)
        }.toUiObservable(SuperappApiCore.apiManager)
}
