/*
 * Wraps a Bundle-receiver block so it can be applied to any bundle later.
 */
package ru.am.kutils.keyvalue

import android.os.Bundle

class BundlePair(
    private val block: Bundle.() -> Unit,
) {
    fun apply(bundle: Bundle) = bundle.block()
}
