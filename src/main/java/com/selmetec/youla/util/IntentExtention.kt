/*
 * Null-safe Intent readers for parcelable extras; a null intent or a missing extra yields null.
 */
package com.selmetec.youla.util

import android.content.Intent
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.analytics.SourceScreen

fun Intent?.getSourceScreen() : SourceScreen? =
        this?.getParcelableExtra<SourceScreen>(YIntent.ExtraKeys.SOURCE_SCREEN)

fun Intent?.getYAction(): YAction? = this?.getParcelableExtra<YAction>("yaction")
