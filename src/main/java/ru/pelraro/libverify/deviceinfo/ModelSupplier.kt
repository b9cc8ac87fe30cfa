/*
 * Supplies the device model name from the Android Build constants.
 */
package ru.pelraro.libverify.deviceinfo

internal object ModelSupplier : () -> Any? {
    override fun invoke(): Any? {
        return android.os.Build.MODEL
    }
}
