/*
 * Parcelable bundle of an email, a first verification step and a boolean flag, so it can travel
 * through Android Bundles.
 */
package com.vk.mail.auth.data.whitevkid

import android.os.Parcelable
import com.vk.mail.auth.data.verification.VkidVerificationStep
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhiteVkidData(
    val email: String,
    val firstStep: VkidVerificationStep,
    val softVkid: Boolean
): Parcelable
