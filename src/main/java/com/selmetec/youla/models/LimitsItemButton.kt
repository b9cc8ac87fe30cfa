/*
 * Parcelable button text and style, defaulting to the primary style, so it can travel inside
 * parcelled item metadata.
 */
package com.selmetec.youla.models

import android.os.Parcelable
import com.selmetec.youla.design.component.ButtonComponent
import kotlinx.parcelize.Parcelize

@Parcelize
class LimitsItemButton(
    val text: String,
    val type: ButtonComponent.ButtonStyle = ButtonComponent.ButtonStyle.PRIMARY
): Parcelable
