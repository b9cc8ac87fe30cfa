/*
 * Holds resource ids of gradient and mono spinner drawables; marked @Immutable so Compose can
 * treat instances as stable.
 */
package com.selmetec.youla.design_compose.theme

import androidx.compose.runtime.Immutable

import com.selmetec.youla.base.design_resources.R

@Immutable
class AppSpinner {
    val gradient24 = R.drawable.ic_spinner_gradient_24
    val gradient32 = R.drawable.ic_spinner_gradient_32
    val mono24 = R.drawable.ic_spinner_mono_24
    val mono16 = R.drawable.ic_spinner_mono_16
}
