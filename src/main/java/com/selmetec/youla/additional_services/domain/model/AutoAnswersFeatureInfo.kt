/*
 * Parcelable flags for whether auto answers are enabled and available, plus a landing URL.
 */
package com.selmetec.youla.additional_services.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AutoAnswersFeatureInfo(
    val isEnabled: Boolean,
    val isAvailable: Boolean,
    val landingUrl: String
) : Parcelable
