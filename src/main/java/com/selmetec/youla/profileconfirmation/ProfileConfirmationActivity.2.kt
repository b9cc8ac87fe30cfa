package com.selmetec.youla.profileconfirmation

import android.content.Context
import android.content.Intent

/**
 * The extra's key is the simple class name, so whoever reads the extra must use that same key.
 */
fun createProfileConfirmationIntent(
    context: Context,
    initData: ProfileConfirmationInitData
): Intent {
    return Intent(context, ProfileConfirmationActivity::class.java)
        .putExtra(ProfileConfirmationInitData::class.simpleName, initData)
}
