/*
 * Passes an intent to each wrapped handler in order, stopping at the first that accepts it.
 */
package ru.albenix.amru.service.intenthandlers

import android.content.Intent

class FirstSuccessHandler(vararg handlers: IntentHandler) : IntentHandler {
    private val handlersArray = handlers

    override fun process(intent: Intent): Boolean {
        return handlersArray.firstOrNull { handler -> handler.process(intent) } != null
    }
}
