/*
 * Contract that wraps client errors, and optionally auth errors, into error events for one event
 * name.
 */
package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.EventNames

interface ErrorCreator {

    val eventName: EventNames

    fun wrapClientError(clientError: Responses.ClientError): BaseEvent.Error

    /**
     * Returning null here means the auth error is not wrapped.
     */
    fun wrapAuthError(authError: Responses.AuthError): BaseEvent.Error? = null
}
