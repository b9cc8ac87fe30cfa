/*
 * Holds a filterId with optional fields; private dependentSlug still counts in equals.
 */
package com.selmetec.youla.domain.model

data class Baloon @JvmOverloads constructor(
    val filterId: Int,
    val label: String? = null,
    val imageUrl: String? = null,
    val slug: String? = null,
    private val dependentSlug: String? = null
)
