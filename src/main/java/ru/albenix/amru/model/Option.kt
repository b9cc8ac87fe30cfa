/*
 * Serializable pairing of a label with its list of string values.
 */
package ru.albenix.amru.model

import java.io.Serializable

data class Option(
        val label: String,
        val values: List<String>
) : Serializable
