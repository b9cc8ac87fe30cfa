package com.selmetec.youla.navigation.fm

import android.os.Bundle
import androidx.fragment.app.Fragment

internal const val ARG_SCREEN = "arg_screen"

/**
 * Puts the screen into the fragment's arguments, beside any arguments it already has.
 */
internal fun Fragment.withScreenData(screen: FragmentScreen): Fragment = apply {
    arguments = (arguments ?: Bundle()).apply { putParcelable(ARG_SCREEN, screen) }
}
