/*
 * An immutable value holding upload progress from 0 to 100 and flags for error and upload stages,
 * which can be put into a Parcel.
 */
package com.selmetec.youla.design.legacy.imageuploadprogress

import android.os.Parcelable
import androidx.annotation.IntRange
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressInfo(
    @IntRange(from = 0, to = 100) val progress: Int = 0,
    val isError: Boolean = false,
    val isInProgress: Boolean = false,
    val isProgressStart: Boolean = false,
    val isProgressComplete: Boolean = false
): Parcelable
