/*
 * Factory seam for building the VkClientAuthRouter that navigates fragments in a given container.
 * Callers may pass their own theme resolver.
 */
package com.vk.auth.main

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

import com.vk.auth.DefaultAuthActivity
import com.vk.auth.client.R

interface VkClientAuthRouterProvider {
    /**
     * When a caller calls through this interface and omits themeProvider, the theme is the
     * activity's themeResId if the activity is a DefaultAuthActivity, otherwise the light default
     * theme. The lambda runs whenever the router invokes it, not at creation.
     */
    fun create(
        activity: VkClientAuthActivity,
        fragmentManager: FragmentManager,
        @IdRes fragmentContainerId: Int,
        themeProvider: () -> Int = {
            (activity as? DefaultAuthActivity)
                ?.themeResId
                ?: R.style.VkAuth_Silent_DefaultTheme_Light
        }
    ): VkClientAuthRouter

    companion object {
        /**
         * Overrides inherit the interface's default argument and cannot declare their own, so this
         * implementation just forwards the resolver.
         */
        val DEFAULT: VkClientAuthRouterProvider = object : VkClientAuthRouterProvider {
            override fun create(
                activity: VkClientAuthActivity,
                fragmentManager: FragmentManager,
                @IdRes fragmentContainerId: Int,
                themeProvider: () -> Int
            ) = VkClientAuthRouter(activity, fragmentManager, fragmentContainerId, themeProvider)
        }
    }
}
