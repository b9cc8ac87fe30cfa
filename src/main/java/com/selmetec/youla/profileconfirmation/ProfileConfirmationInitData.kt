/*
 * Parcelable launch arguments: whether to show onboarding pages, whether to open VK binding at
 * once, and the analytics source that led here.
 */
package com.selmetec.youla.profileconfirmation

import android.os.Parcelable

import com.selmetec.youla.analitycs.api.model.Source

import kotlinx.parcelize.Parcelize

@Parcelize
class ProfileConfirmationInitData @JvmOverloads constructor(
    val showOnboardingPages: Boolean = false,
    val startVerifyAutomatically: Boolean = false,
    val prevSource: Source
) : Parcelable
