/*
 * Parcelable snapshot of the short-name screen, which ShortNameVm saves across recreation and
 * restores in init.
 */
package com.selmetec.youla.features.settings.short_name

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortNameState(
    val shortName: String,
    val shortNameColor: Int,
    val errorText: String?,
    val link: String?,
    val showBtn: Boolean
) : Parcelable
