package com.vk.superapp.base.js.bridge

import com.vk.superapp.js.bridge.events.BaseEvent

interface FeatureDelegate<T : BaseEvent.Parameters> : RefreshablePresenterDelegate {

    /**
     * Returns a list of application IDs that are allowed to perform event using this delegate.
     */
    fun getAllowedAppIds(): List<Long>

    fun execute(params: T)

    /**
     * Refresh and release are no-ops by default, so a delegate overrides only what it needs.
     */
    override fun refresh(presenter: VkUiPresenter) {}

    override fun release() {}
}
