// Stand-in for the maker's SuperApp SDK statistics request group (superappApi.stat), from its caller (the sign-in library's event sender):
// the tree's statEvents.add* requests, the events sent as one JSON array.
package com.vk.superapp.api.contract

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.requests.stat.StatEventsAddAnonymouslyRequest
import com.vk.superapp.api.internal.requests.stat.StatEventsAddRequest
import com.vk.superapp.api.internal.requests.stat.StatSAKEventsAddAnonymouslyRequest
import com.vk.superapp.api.internal.requests.stat.StatSAKEventsAddRequest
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
}
