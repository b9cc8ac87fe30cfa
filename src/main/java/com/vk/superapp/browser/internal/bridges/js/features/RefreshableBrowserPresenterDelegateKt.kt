/*
 * Extensions on a lazy delegate that forward refresh or release only when its value already
 * exists, so neither call creates the delegate.
 */
@file:JvmName("RefreshableBrowserPresenterDelegateKt")

package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter

internal fun Lazy<RefreshableBrowserPresenterDelegate>.refreshIfInitialized(presenter: VkUiBrowserPresenter) {
    if (isInitialized()) value.refresh(presenter)
}

internal fun Lazy<RefreshableBrowserPresenterDelegate>.releaseIfInitialized() {
    if (isInitialized()) value.release()
}
