/*
 * Keeps headers in a private array built from a list and looks them up by name, ignoring case.
 */
package ru.ok.android.commons.http

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

class HttpHeaders private constructor(
        private val headers: Array<HttpHeader>
) : Iterable<HttpHeader> {

    operator fun contains(name: String): Boolean {
        return headers.any { it.nameMatches(name) }
    }

    operator fun get(name: String): String? {
        // When names repeat, this returns the first matching header's value in list order. It
        // returns null if none match.
        return headers.find { it.nameMatches(name) }?.value
    }

    override fun iterator(): Iterator<HttpHeader> {
        return headers.iterator()
    }

    override fun toString(): String {
        return headers.joinToString(", ", "[", "]")
    }

    companion object {

        @JvmName("create")
        @JvmStatic
        operator fun invoke(list: List<HttpHeader>): HttpHeaders {
            // Copies the list into an array, so later changes to the list do not reach this
            // object.
            return HttpHeaders(list.toTypedArray())
        }
    }
}
