/*
 * Reads a value from storage and decodes it with DeviceUtils. A missing stored value yields null
 * without any decoding.
 */
package ru.pelraro.libverify.deviceinfo

import ru.pelraro.libverify.device.DeviceUtils
import ru.pelraro.libverify.storage.AppStorage

internal class StoredValueDecoder(private val storage: AppStorage) : () -> Any? {
    override fun invoke(): Any? {
        val raw = storage.getStoredValue() ?: return null
        return DeviceUtils.decodeValue(raw)
    }
}
