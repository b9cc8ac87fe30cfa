/*
 * Parcelable two-value enum, so a mode can travel inside a Bundle.
 */
package com.selmetec.youla.resume.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ResumeMode : Parcelable {
    EDIT,
    RESPOND
}
