package com.vk.superapp.bridges.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user a mini app link was shared to, as the sharing screen hands it back.
 */
@Parcelize
data class WebTarget(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val photoUrl: String?,
    val sex: Int
) : Parcelable
