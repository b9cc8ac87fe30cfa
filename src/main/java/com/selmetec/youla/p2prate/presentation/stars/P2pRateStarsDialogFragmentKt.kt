/*
 * Builds the stars dialog with the given bundle as its arguments, which Init later sends to the
 * view model.
 */
@file:JvmName("P2pRateStarsDialogFragmentKt")

package com.selmetec.youla.p2prate.presentation.stars

import android.os.Bundle

fun createP2pRateStarsDialogFragment(bundle: Bundle): P2pRateStarsDialogFragment {
    val fragment = P2pRateStarsDialogFragment()
    fragment.arguments = bundle
    return fragment
}
