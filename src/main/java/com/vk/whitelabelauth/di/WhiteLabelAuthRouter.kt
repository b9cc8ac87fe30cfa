/*
 * Declares how to build the white-label auth fragment and the argument Bundle for it.
 */
package com.vk.whitelabelauth.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vk.whitelabelauth.di.data.WhiteLabelAuthData

interface WhiteLabelAuthRouter {
    fun createArgsForWhiteLabelAuthFragment(whiteLabelAuthData: WhiteLabelAuthData): Bundle

    fun getWhiteLabelAuthFragment(): Fragment

    companion object {
        /**
         * Created once, on first use; it gives a bare Fragment and an empty Bundle and ignores the
         * given data.
         */
        internal val STUB: WhiteLabelAuthRouter by lazy {
            object : WhiteLabelAuthRouter {
                override fun getWhiteLabelAuthFragment(): Fragment = Fragment()

                override fun createArgsForWhiteLabelAuthFragment(whiteLabelAuthData: WhiteLabelAuthData) = Bundle()
            }
        }
    }
}
