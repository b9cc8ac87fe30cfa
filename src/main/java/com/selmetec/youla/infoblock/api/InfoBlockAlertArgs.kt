/*
 * Parcelable alert arguments that flatten a shown info block's text, icons, action, feature and
 * kind; actionIcon, unlike iconRes, cannot be null.
 */
package com.selmetec.youla.infoblock.api

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
class InfoBlockAlertArgs(
    val title: String?,
    val description: String,
    @DrawableRes val iconRes: Int?,
    val iconUrl: String?,
    val actionText: String,
    @DrawableRes val actionIcon: Int,
    val url: String,
    val feature: String,
    val kind: InfoBlockKind
) : Parcelable
