// Stand-in for the phone-check SDK's app storage (ru.pelraro.libverify.storage.AppStorage): its context and phone info source, as the device-info suppliers read them.
package ru.pelraro.libverify.storage

import android.content.Context
import ru.pelraro.libverify.phone.PhoneInfoProvider

interface AppStorage {
    val context: Context

    fun getPhoneInfo(): PhoneInfoProvider

    /** The stored raw value, or null when nothing is stored. */
    fun getStoredValue(): String? = null
}
