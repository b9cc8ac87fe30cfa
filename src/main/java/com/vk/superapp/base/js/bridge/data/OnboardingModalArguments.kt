/*
 * Parcelable holder for a list of OnboardingStep values, written and read via Parcelize.
 */
package com.vk.superapp.base.js.bridge.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public class OnboardingModalArguments(
    public val steps: List<OnboardingStep>
) : Parcelable
