/*
 * Serializable holder for a label, an integer values count and a description.
 */
package ru.albenix.amru.model

import java.io.Serializable

data class CertificateState(
    val label: String,
    val values: Int,
    val description: String
) : Serializable
