/*
 * Supplies the version of the Kotlin standard library the app is running with.
 */
package ru.pelraro.libverify.deviceinfo

internal object KotlinVersionSupplier : () -> Any? {
    override fun invoke(): Any? {
        return KotlinVersion.CURRENT
    }
}
