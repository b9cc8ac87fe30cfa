/*
 * Contract for pulling a payload of any type out of a Uri, or null.
 */
package ru.albenix.amru.service

import android.net.Uri

interface UrlParser {
    fun parsePayload(uri: Uri): Any?
}
