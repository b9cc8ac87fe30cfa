/*
 * Parcelable setup values carried by ResumeData: mode, nullable product id and an after-call flag.
 */
package com.selmetec.youla.resume.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResumeInitData(
    val mode: ResumeMode,
    val productId: String?,
    val isAfterCall: Boolean
) : Parcelable
