/*
 * Builds the picker fragment and stores its config in the fragment arguments, under the same key
 * the activity paths use for their intent extra.
 */
@file:JvmName("ChooseLocationFragmentKt")

package com.selmetec.youla.choose_location.presentation

import android.os.Bundle
import com.selmetec.youla.choose_location.data.ChooseLocationConfig

internal fun createChooseLocationFragment(
    config: ChooseLocationConfig
): ChooseLocationFragment = ChooseLocationFragment().apply {
    arguments = Bundle().apply {
        putParcelable(
            ChooseLocationConfig::class.simpleName,
            config
        )
    }
}
