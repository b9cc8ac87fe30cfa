/*
 * Parcelable item metadata, an id, a size and a nullable cost, that a tapped row returns in its
 * select event.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import android.os.Parcelable
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeploymentItemMeta(val id: String, val size: Int, val cost: Long?) : AdapterItemMeta, Parcelable
