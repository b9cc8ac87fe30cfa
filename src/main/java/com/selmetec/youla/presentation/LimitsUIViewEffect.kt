/*
 * Sealed view effects; SmoothScroll carries a dy and a fixed id of -1.
 */
package com.selmetec.youla.presentation

import com.selmetec.youla.presentation.adapters.UIViewEffect

sealed class LimitsUIViewEffect(override val id: Int) : UIViewEffect {

    class SmoothScroll(val dy: Int) : LimitsUIViewEffect(-1)
}
