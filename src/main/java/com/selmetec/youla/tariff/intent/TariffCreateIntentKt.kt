/*
 * Top-level function that builds the same tariff-creation Intent, taking translucency as an
 * argument instead of a builder flag; JvmName fixes the Java class name.
 */
@file:JvmName("TariffCreateIntentKt")

package com.selmetec.youla.tariff.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.tariff.presentation.activity.NonTranslucentCreateTariffActivity
import com.selmetec.youla.tariff.presentation.activity.TranslucentCreateTariffActivity

fun createCreateTariffActivity(context: Context, isTranslucent: Boolean): Intent {
    return Intent(context, if (isTranslucent) TranslucentCreateTariffActivity::class.java else NonTranslucentCreateTariffActivity::class.java)
}
