/*
 * Serializable data holder whose four string fields default to empty when omitted.
 */
package ru.albenix.amru.model

import java.io.Serializable

data class Photos(
        val l: String = "",
        val m: String = "",
        val s: String = "",
        val xs: String = "")
    : Serializable
