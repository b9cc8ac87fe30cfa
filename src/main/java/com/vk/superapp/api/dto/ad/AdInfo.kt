/*
 * Parcelable pair of an erid string and a WebAction named about.
 */
package com.vk.superapp.api.dto.ad

import android.os.Parcelable
import com.vk.superapp.api.dto.widgets.actions.WebAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdInfo(
    val erid: String,
    val about: WebAction
) : Parcelable
