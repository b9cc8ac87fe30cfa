// Stand-in for the phone-check SDK's device info helper (ru.pelraro.libverify.deviceinfo.DeviceInfoHelper); this build collects no device details, so every read answers null (the no-data supplier then reports "no_data").
package ru.pelraro.libverify.deviceinfo

import android.content.Context
import ru.pelraro.libverify.phone.PhoneInfoProvider

internal object DeviceInfoHelper {
    fun getPhoneDetails(context: Context, phoneInfo: PhoneInfoProvider): Any? = null

    fun getDeviceData(context: Context): Any? = null

    fun getContextId(context: Context): Any? = null
}
