/*
 * Creates a CallsSettingsFragment that carries the given params in its arguments.
 */
@file:JvmName("CallsSettingsFragmentKt")

package com.selmetec.youla.features.callssettings.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment

fun createCallsSettingsFragment(params: CallsSettingsScreenParams): Fragment = CallsSettingsFragment().apply {
    arguments = Bundle().apply {
        // Stored under the class's simple name, so whoever reads the arguments must use that same
        // key.
        putParcelable(CallsSettingsScreenParams::class.simpleName, params)
    }
}
