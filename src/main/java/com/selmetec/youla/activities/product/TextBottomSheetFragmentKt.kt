/*
 * Builds a TextBottomSheetFragment holding the given text under the TEXTS argument key, which the
 * fragment's text property reads back.
 */
@file:JvmName("TextBottomSheetFragmentKt")

package com.selmetec.youla.activities.product

import android.os.Bundle

import com.selmetec.youla.intent.YIntent

fun createTextBottomSheetFragment(text: String): TextBottomSheetFragment {
    return TextBottomSheetFragment()
        .apply {
            arguments = Bundle().apply {
                putString(YIntent.ExtraKeys.TEXTS, text)
            }
        }
}
