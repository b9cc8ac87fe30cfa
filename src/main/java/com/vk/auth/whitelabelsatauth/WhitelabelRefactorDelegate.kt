package com.vk.auth.whitelabelsatauth

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.vk.toggle.anonymous.SakFeatures
import com.vk.whitelabelauth.di.WhiteLabelAuthRouter
import com.vk.whitelabelauth.di.data.WhiteLabelAuthData

/**
 * Chooses between the router's white-label fragment and arguments and the local
 * WhiteLabelAuthFragment, using the VKC_AUTH_COMMON_REFACTOR flag. Each method reads the flag on
 * its own call, so the fragment and its arguments should be fetched while the flag has the same
 * value. Otherwise the arguments built for one implementation would be handed to the other.
 */
class WhitelabelRefactorDelegate() {
    fun createArgsForWhiteLabelAuthFragment(whiteLabelAuthRouter: WhiteLabelAuthRouter, whiteLabelAuthData: WhiteLabelAuthData): Bundle {
        // With the flag off, the arguments come from WhiteLabelAuthFragment.createArgs, matching
        // the fragment that getWhiteLabelAuthFragment returns in the same state.
        return if (SakFeatures.Type.VKC_AUTH_COMMON_REFACTOR.hasFeatureEnabled()) {
            whiteLabelAuthRouter.createArgsForWhiteLabelAuthFragment(whiteLabelAuthData)
        } else {
            WhiteLabelAuthFragment.createArgs(whiteLabelAuthData)
        }
    }

    fun getWhiteLabelAuthFragment(whiteLabelAuthRouter: WhiteLabelAuthRouter): Fragment {
        return if (SakFeatures.Type.VKC_AUTH_COMMON_REFACTOR.hasFeatureEnabled()) {
            whiteLabelAuthRouter.getWhiteLabelAuthFragment()
        } else {
            WhiteLabelAuthFragment()
        }
    }

}
