// Stand-in for the maker's SuperApp SDK bundle helper (com.vk.superapp.core.types.nonEmptyString): a required, non-empty text value of a bundle (e.g. the app's <meta-data>).
package com.vk.superapp.core.types

import android.os.Bundle

fun Bundle.nonEmptyString(key: String): String {
    val value = getString(key)
    check(!value.isNullOrEmpty()) { "Value for key '$key' should be a non-empty string" }
    return value
}
