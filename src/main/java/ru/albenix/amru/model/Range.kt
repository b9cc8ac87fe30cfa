package ru.albenix.amru.model

import java.io.Serializable

/**
 * A filter range as the user entered it: either bound may be missing (null). The bounds are kept
 * as the entered digits.
 */
data class Range(
    var min: String? = null,
    var max: String? = null
) : Serializable
