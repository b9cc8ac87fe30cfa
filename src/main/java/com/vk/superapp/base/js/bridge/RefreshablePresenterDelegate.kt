/*
 * Delegates have no-op default hooks. The Lazy extensions call refresh or release only if the
 * delegate already exists, so they never create it.
 */
package com.vk.superapp.base.js.bridge

import kotlin.Lazy

interface RefreshablePresenterDelegate {
    fun refresh(presenter: VkUiPresenter) {}

    fun release() {}
}

fun Lazy<RefreshablePresenterDelegate>.refreshIfInitialized(presenter: VkUiPresenter) {
    if (isInitialized()) value.refresh(presenter)
}

fun Lazy<RefreshablePresenterDelegate>.releaseIfInitialized() {
    if (isInitialized()) value.release()
}
