/*
 * Wraps a Context to read the device identifiers and version strings that DeviceInfoImpl packs
 * into DeviceInfoData.
 */
package ru.pelraro.gpslib.initializer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Helper for getting the advertising id and etc.
 * @see ru.pelraro.device.info.DeviceInfo
 */
class InfoHelper(private val context: Context) {

    /**
     * getAdvertisingIdInfo blocks and must not run on the main thread. This is why DeviceInfoImpl
     * calls it through AsyncWorker.
     */
    fun getAdvertisingId(): String? {
        return AdvertisingIdClient.getAdvertisingIdInfo(context).id
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getOsVersion(): String {
        // Returns the API level as text, for example "33", not a release name.
        return Build.VERSION.SDK_INT.toString()
    }

    fun getSdkVersion(): String {
        // A fixed string that does not depend on the device.
        return "1.0.100"
    }
}
