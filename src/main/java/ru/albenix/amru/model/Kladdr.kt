/*
 * Serializable value holding three string fields, all defaulting to empty.
 */
package ru.albenix.amru.model

import java.io.Serializable

data class Kladdr (
        val id: String = "",
        val name: String = "",
        val rbCodeId: String = ""
) : Serializable
