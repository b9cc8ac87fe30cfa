/*
 * Supplies the Android OS release version string from the Build constants.
 */
package ru.pelraro.libverify.deviceinfo

internal object OsVersionSupplier : () -> Any? {
    override fun invoke(): Any? {
        return android.os.Build.VERSION.RELEASE
    }
}
