/*
 * View contract for auth web screens: host Activity and loading progress.
 */
package com.vk.auth.vkui

import android.app.Activity
import com.vk.auth.base.AuthView

interface AuthVkUiView : AuthView {

    fun provideActivity(): Activity?

    fun showWebViewProgress(active: Boolean)

}
