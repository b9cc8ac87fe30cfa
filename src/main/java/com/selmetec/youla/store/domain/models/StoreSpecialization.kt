/*
 * A Parcelable id-and-title pair for a store specialization, so it can travel in Android bundles.
 */
package com.selmetec.youla.store.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreSpecialization(
    val id: Int,
    val title: String
) : Parcelable
