package com.vk.superapp.browser.ui.callback

/**
 * Change screen orientation in activity for specified screenOrientation
 */
interface OnScreenOrientationChangeCallback {

    /**
     * @param screenOrientation screen orientation to set
     */
    fun changeScreenOrientation(screenOrientation: Int)
}
