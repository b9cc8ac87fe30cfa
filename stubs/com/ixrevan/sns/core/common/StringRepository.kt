// Stand-in for the verification SDK copy's missing string repository (texts the service sends by key).
package com.ixrevan.sns.core.common

/** Texts by key; the service that sends them is not reached in this build, so every key starts without text. */
open class StringRepository(private val texts: Map<String, String> = emptyMap()) {
    fun getText(key: String): CharSequence? = texts[key]
}
