/*
 * Holds one header as a name and value, with names compared ignoring case.
 */
package ru.ok.android.commons.http

class HttpHeader(
        val name: String,
        val value: String
) {

    fun nameMatches(name: String): Boolean {
        return this.name.equals(name, true)
    }

    override fun toString(): String {
        return "$name: $value"
    }
}
