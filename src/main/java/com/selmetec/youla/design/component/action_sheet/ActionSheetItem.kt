/*
 * Describes one action sheet row as a parcelable value: icon resource, label text, icon tint, and
 * flags for whether a tap or long press closes the sheet and whether long press is handled.
 */
package com.selmetec.youla.design.component.action_sheet

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import kotlinx.parcelize.Parcelize

/**
 * A drawableId of 0 makes the view holder hide the icon.
 */
@Parcelize
data class ActionSheetItem @JvmOverloads constructor(
    @DrawableRes
    val drawableId: Int,
    val text: String,
    @ColorRes
    val tintColorId: Int = R.color.icon_primary,
    val dismissOnClick: Boolean = true,
    val canLongClick: Boolean = false,
    val dismissOnLongClick: Boolean = true
): Parcelable
