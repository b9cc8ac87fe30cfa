/*
 * Display model for the status view. The progress fields default to null unless the mapper fills
 * them.
 */
package com.selmetec.youla.activeseller.status.presentation

data class ActiveSellerStatusInfo(
    val isActive: Boolean,
    val statusTitle: String,
    val progressDescription: String? = null,
    val progress: Int? = null
)
