/*
 * Hooks for reacting to a presenter refresh or a release, both no-ops by default.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter

public interface RefreshableBrowserPresenterDelegate {
    public fun refresh(presenter: VkUiBrowserPresenter) {}
    public fun release() {}
}
