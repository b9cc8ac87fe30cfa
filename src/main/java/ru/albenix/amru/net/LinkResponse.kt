/*
 * Carries a single link string from a response.
 */
package ru.albenix.amru.net

data class LinkResponse(val link: String)
