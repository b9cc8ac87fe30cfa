/*
 * process returns true when the implementation handled the given intent.
 */
package ru.albenix.amru.service.intenthandlers

import android.content.Intent

interface IntentHandler {
    fun process(intent: Intent): Boolean
}
