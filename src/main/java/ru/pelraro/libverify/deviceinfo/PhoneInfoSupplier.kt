/*
 * Supplies whatever info the injected phone info provider returns, read again on each call.
 */
package ru.pelraro.libverify.deviceinfo

import ru.pelraro.libverify.phone.PhoneInfoProvider

internal class PhoneInfoSupplier(private val phoneInfo: PhoneInfoProvider) : () -> Any? {
    override fun invoke(): Any? = phoneInfo.getInfo()
}
