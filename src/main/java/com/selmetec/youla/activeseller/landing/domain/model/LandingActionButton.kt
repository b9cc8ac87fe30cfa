/*
 * A parcelable landing button made of its label text and the LandingActionButtonType it carries.
 */
package com.selmetec.youla.activeseller.landing.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LandingActionButton(
        val buttonText: String,
        val type: LandingActionButtonType
) : Parcelable
