/*
 * Carries three texts, an image URL string and a drawable resource id as a Parcelable generated by
 * Parcelize.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
class VasVkWorkDetailsInitData(
    val title: String,
    val description: String,
    val subtitle: String,
    val productImagesUrl: String,
    @DrawableRes
    val backgroundImage: Int,
) : Parcelable
