/*
 * Builds the intent that opens CallsSettingsActivity, passing the given settings or, when they are
 * null, a default with all three call flags on and both time bounds set to today's midnight, and
 * adding the source screen and phone number only when they are non-null.
 */
package com.selmetec.youla.callssettings

import com.selmetec.youla.features.callssettings.presentation.CallsSettingsActivity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.selmetec.youla.data.model.entity.CallsSettings
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.analytics.SourceScreen
import java.util.Calendar
import java.util.Date

class CallsSettingsIntent(
    private val callsSettings: CallsSettings?,
    private val phoneNumber: String?,
    private val sourceScreen: SourceScreen?
) : YIntent() {

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, CallsSettingsActivity::class.java).apply {
            putExtra(ExtraKeys.CALLS_SETTINGS, callsSettings ?: getMidnight().let { midnight ->
                CallsSettings(true, true, true, midnight, midnight)
            }
            )
            if (sourceScreen != null) {
                putExtra(ExtraKeys.SOURCE_SCREEN, sourceScreen as Parcelable)
            }
            phoneNumber?.let {
                putExtra(ExtraKeys.PHONE, it)
            }
        }
    }

    /**
     * Takes the current time in the device's default time zone and zeroes hour, minute, second and
     * millisecond, so the default from and to are the same instant, today at 00:00:00.000.
     */
    private fun getMidnight(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.time
    }

    public override fun fillUpAndValidateParameters() {}
}
