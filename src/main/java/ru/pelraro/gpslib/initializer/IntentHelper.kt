/*
 * Builds mutable PendingIntents that target a broadcast receiver or a service class with a given
 * action.
 */
package ru.pelraro.gpslib.initializer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Helper for initializing the [PendingIntent] value within a component.
 */
class IntentHelper(private val context: Context) {
    fun createPendingIntentBroadcast(action: String, javaClass: Class<*>): PendingIntent {
        val intent = Intent(context, javaClass)
        intent.action = action
        // Request code 0 plus FLAG_UPDATE_CURRENT means that calls with the same action and class
        // return one shared PendingIntent. FLAG_MUTABLE lets the sender add extras when it fires.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    fun createPendingIntentService(action: String, javaClass: Class<*>): PendingIntent {
        val intent = Intent(context, javaClass)
        intent.action = action
        // Same matching and flags as the broadcast variant, but the intent starts a service.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }
}
