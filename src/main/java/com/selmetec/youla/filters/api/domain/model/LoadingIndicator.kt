/*
 * Holds two independent loading flags, one for top and one for bottom.
 */
package com.selmetec.youla.filters.api.domain.model

data class LoadingIndicator(
    val isLoadingTop: Boolean,
    val isLoadingBottom: Boolean
)
