/*
 * Chooses the call-to-action button delegate for an ad view from the cached AB test value
 * advNativeFeedLayout. All three delegates share the same view and isRb flag, and each is built
 * lazily, so only a variant that get() actually returns runs its findViewById lookups.
 */
package com.selmetec.youla.adverts.presentation.adapter

import android.view.View
import com.selmetec.youla.adverts.presentation.delegate.AdButtonDelegate
import com.selmetec.youla.network.AbConfigProvider

class AdButtonDelegateFactory(
        private val view: View,
        private val ab: AbConfigProvider,
        private val isRb: Boolean = false
) {

    private val defaultDelegate: DefaultAdButtonDelegate by lazy {
        DefaultAdButtonDelegate(view, isRb)
    }

    private val wideDelegate: WideAdButtonDelegate by lazy {
        WideAdButtonDelegate(view, isRb)
    }

    private val wideOutlineDelegate: WideOutlineAdButtonDelegate by lazy {
        WideOutlineAdButtonDelegate(view, isRb)
    }

    fun get(): AdButtonDelegate {
        // Uses the same split as resolveLayoutRes in AdMobNativeAdvertDelegate: 1 gives the wide
        // outline button, 2 the wide button, and any other value the default.
        return when (ab.provideAbTestConfigCached().tests.advNativeFeedLayout) {
            1 -> wideOutlineDelegate
            2 -> wideDelegate
            else -> defaultDelegate
        }
    }
}
