/*
 * Builds an explicit intent with no extras, so the screen shows its back-button variant.
 */
package com.selmetec.youla.activities.phoneconfirmed

import android.content.Context
import android.content.Intent

fun createPhoneConfirmedIntent(context: Context): Intent =
    Intent(context, PhoneConfirmedActivity::class.java)
