package com.vk.mvi.core

/**
 * Repeated calls are not deduplicated; callers decide how often the initial action is sent.
 */
interface InitialActionDispatcher {
    /**
     * Send initial action.
     * On each call should dispatch action.
     */
    fun sendInitialAction()
}
