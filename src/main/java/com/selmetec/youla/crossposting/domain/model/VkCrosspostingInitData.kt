/*
 * Parcelable product id and previous analytics source, passed as an intent extra to start the
 * crossposting screen.
 */
package com.selmetec.youla.crossposting.domain.model

import android.os.Parcelable

import com.selmetec.youla.analitycs.api.model.Source

import kotlinx.parcelize.Parcelize

@Parcelize
data class VkCrosspostingInitData(
    val productId: String,
    val prevSource: Source
) : Parcelable
