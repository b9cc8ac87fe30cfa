/*
 * Turns a client error from the add-to-home-screen bridge event into that event's typed error, and
 * exposes the event name the error belongs to.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.browser.internal.bridges.ErrorCreator
import com.vk.superapp.js.bridge.events.AddToHomeScreen
import com.vk.superapp.js.bridge.events.EventNames

internal class AddToHomeScreenErrorCreator : ErrorCreator {
    override val eventName = EventNames.AddToHomeScreen
    /**
     * Passes the client error straight into the event's error type without inspecting it.
     */
    override fun wrapClientError(clientError: Responses.ClientError): BaseEvent.Error = AddToHomeScreen.Error(clientError = clientError)
}
