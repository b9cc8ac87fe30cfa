/*
 * Builds intents that open CallsSettingsActivity and stores the params under the simple name of
 * CallsSettingsScreenParams, which is the key the activity reads. The second overload supplies
 * default settings when the caller passes none, then hands off to the first.
 */
@file:JvmName("CallsSettingsActivityKt")

package com.selmetec.youla.features.callssettings.presentation

import android.content.Context
import android.content.Intent
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.data.model.entity.CallsSettings
import java.util.Calendar
import java.util.Date

fun createCallsSettingsActivityIntent(context: Context, params: CallsSettingsScreenParams): Intent {
    val intent = Intent(context, CallsSettingsActivity::class.java)
    intent.putExtra(CallsSettingsScreenParams::class.simpleName, params)
    return intent
}

fun createCallsSettingsActivityIntent(context: Context,
                                      callsSettings: CallsSettings?,
                                      phoneNumber: String?,
                                      sourceScreen: SourceScreen): Intent {
    var settings = callsSettings
    // When no settings are given, all three flags are true and both dates are the same Date at
    // midnight today.
    if (settings == null) {
        val today: Date = startOfToday()
        settings = CallsSettings(true, true, true, today, today)
    }
    return createCallsSettingsActivityIntent(context, CallsSettingsScreenParams(settings, phoneNumber, sourceScreen))
}

/**
 * Works in the device's default time zone. It clears the hour, minute, second and millisecond of
 * the current time, so 14:37:05.250 becomes 00:00:00.000 of the same day.
 */
private fun startOfToday(): Date {
    return Calendar.getInstance().run {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MILLISECOND, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        time
    }
}
