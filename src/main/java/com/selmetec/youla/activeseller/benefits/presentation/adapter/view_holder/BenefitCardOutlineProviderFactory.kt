package com.selmetec.youla.activeseller.benefits.presentation.adapter.view_holder

import android.view.ViewOutlineProvider
import com.selmetec.youla.design.util.OutlineProviderFactory

/**
 * One outline shared by the benefit cards (progress and list), so their elevation shadows match:
 * the app's default card outline with rounded corners.
 */
internal object BenefitCardOutlineProviderFactory {

    val outlineProvider: ViewOutlineProvider = OutlineProviderFactory.outlineProviderDefault
}
