/*
 * Supplies a stream of pin-code related events.
 */
package com.vk.superapp.multiaccount.api

import io.reactivex.rxjava3.core.Observable

interface MultiAccountRelatedPinCodeEventsSubscriber {

    fun subscribeToLkEvents(): Observable<RelatedPinCodeEvents>
}
