/*
 * Declares factories for the content, loading, error and install views alongside nullable
 * accessors for them, plus background-dimming and view-teardown hooks.
 */
package com.vk.superapp.browser.internal.delegates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vk.superapp.browser.internal.vkconnect.VkAppsConnectHelper

/**
 * Interface for views interaction with Presenter
 * Used to switch views between Loading/Error/Content/Install
 */
interface VkUiViewComponentProvider {

    /**
     * Nullable, so callers must handle a provider that has no connect helper.
     */
    val appsConnectHelper: VkAppsConnectHelper?
    val contentView: ViewGroup?
    val loadingView: ViewGroup?
    val installView: ViewGroup?
    val errorView: View?

    fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, addAppMenu: Boolean = true): View

    fun onCreateLoadingView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * The caller supplies the retry action, and addAppMenu defaults to true as in
     * onCreateContentView; errorView is typed View, not ViewGroup.
     */
    fun onCreateErrorView(inflater: LayoutInflater, container: ViewGroup?, onRetryClickListener: () -> Unit, addAppMenu: Boolean = true): View

    fun onCreateInstallView(inflater: LayoutInflater, container: ViewGroup?): View

    fun dimLoadingBackgroundIfNeed()

    fun onDestroyView()
}
