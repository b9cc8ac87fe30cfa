/*
 * Reports device model data from Build constants. Battery data comes from the sticky
 * battery-change intent, which is read once in the constructor and never refreshed afterwards.
 * Power-save status is cached as a string and re-queried at most once per refresh interval.
 */
package com.selmetec.youla.providers.phone_settings

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

import com.selmetec.youla.utils.ktx.isPowerSaveMode

import java.util.concurrent.TimeUnit

class DeviceSettingsProviderImpl(
	private val context: Context
) : DeviceSettingsProvider {

	private val REFRESH_SAVE_MODE_TIME = TimeUnit.MINUTES.toMillis(5) //5 minutes
	private val NO_VALUE = -9087

	private val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
	private var lastSaveModeUpdateTime: Long = 0
	private var lastSaveModeStatus: String = "undefined"
	private var level: Int = NO_VALUE
	private var scale: Int = NO_VALUE
	private var status: Int = NO_VALUE

	override fun getManufacturer(): String = Build.MANUFACTURER
	override fun getBrand(): String = Build.BRAND
	override fun getModel(): String = Build.MODEL
	override fun getBatteryLevel(): Float? {
		if (level == NO_VALUE
			|| scale == NO_VALUE
		)
			return null

		// Gives the fraction of full charge, e.g. level 57 over scale 100 gives 0.57; returns null
		// if either extra was missing.
		return level / scale.toFloat()
	}

	override fun getBatteryChargingStatus(): Int = if (status == BatteryManager.BATTERY_STATUS_CHARGING) 1 else 0

	//refreshing power save mode info at most once per 5 minutes
	override fun getPowerSaveModeStatus(): String {
		val curr = System.currentTimeMillis()
		if (curr > (lastSaveModeUpdateTime + REFRESH_SAVE_MODE_TIME)) {
			// The first call always queries, since the last update time starts at zero; a null
			// answer keeps the previous string but still resets the timer.
			context.isPowerSaveMode()?.let { lastSaveModeStatus = it.toString() }
			lastSaveModeUpdateTime = curr
		}
		return lastSaveModeStatus
	}

	init {
		context.registerReceiver(null, filter)?.apply {
			level = getIntExtra(BatteryManager.EXTRA_LEVEL, NO_VALUE)
			scale = getIntExtra(BatteryManager.EXTRA_SCALE, NO_VALUE)
			status = getIntExtra(BatteryManager.EXTRA_STATUS, NO_VALUE)
		}
	}
}
