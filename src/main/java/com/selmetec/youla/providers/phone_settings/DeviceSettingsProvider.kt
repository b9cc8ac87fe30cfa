/*
 * Declares reads of device identity, battery level, charging state and power-save status.
 */
package com.selmetec.youla.providers.phone_settings

interface DeviceSettingsProvider {
	fun getManufacturer(): String
	fun getBrand(): String
	fun getModel(): String
	fun getBatteryLevel(): Float?
	fun getBatteryChargingStatus(): Int
	fun getPowerSaveModeStatus(): String
}
