package com.selmetec.youla.additional_services

import android.content.Context
import android.content.Intent

/**
 * Builds an explicit intent for the screen with no extras or flags.
 */
internal fun createAdditionalServicesActivity(context: Context): Intent {
    return Intent(context, AdditionalServicesActivity::class.java)
}
