/*
 * Supplies the device manufacturer string from the Android Build constants.
 */
package ru.pelraro.libverify.deviceinfo

internal object ManufacturerSupplier : () -> Any? {
    override fun invoke(): Any? {
        return android.os.Build.MANUFACTURER
    }
}
