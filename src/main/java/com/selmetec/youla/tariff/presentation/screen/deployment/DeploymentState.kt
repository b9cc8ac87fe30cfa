/*
 * Immutable screen snapshot that pairs a title with the list's adapter items.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import com.selmetec.youla.presentation.model.AdapterItem

class DeploymentState(
    val title: String,
    val items: List<AdapterItem>
)
