/*
 * Holds a toggle's checked state and display texts, as filled in by createVkWorkState.
 */
package com.selmetec.youla.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VasVkWorkToggle(
    val isToggleChecked: Boolean,
    val title: String,
    val subtitle: String,
    val description: String
) : Parcelable
