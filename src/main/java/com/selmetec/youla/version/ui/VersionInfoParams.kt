/*
 * Carries the update screen's texts, popup code and optional package ID through an intent as a
 * Parcelable.
 */
package com.selmetec.youla.version.ui

import android.os.Parcelable
import com.selmetec.youla.version.ui.VersionActivity.Companion.NO_CANCELABLE_CODE
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class VersionInfoParams(
    val title: String,
    val message: String,
    val code: Int = NO_CANCELABLE_CODE,
    val applicationId: String? = null
) : Parcelable {
    /**
     * Recomputed from code on each construction, including unparceling, so it is not written to
     * the parcel.
     */
    @IgnoredOnParcel
    val isCancelable = code != NO_CANCELABLE_CODE
}
