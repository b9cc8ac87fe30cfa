/*
 * Parcelable pair of a package id and its size, referenced by PresetData.
 */
package com.selmetec.youla.tariff.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PresetPackageItem(
    val id: String,
    val size: Int
) : Parcelable
