/*
 * Groups the colour resource ids for a cluster icon into a Parcelable value.
 */
package com.selmetec.youla.base.map.model

import android.os.Parcelable

import androidx.annotation.ColorRes

import kotlinx.parcelize.Parcelize

/**
 * All three fields hold colour resource ids, not colour ints, and highlightColor defaults to null.
 */
@Parcelize
data class ClusterIcon(
    @ColorRes val backgroundColorId: Int,
    @ColorRes val titleColorId: Int,
    @ColorRes val highlightColor: Int? = null
) : Parcelable
