package com.selmetec.youla.design_compose.component.scaffold

/**
 * Controls the single full-screen loader shown by ComposeFullScreenLoaderHost.
 */
interface ComposeLoaderDelegate {
    /**
     * Shows full-screen loader
     *
     * @param backPressCancellable describes is back-press cancels loader
     */
    fun showFullScreenLoading(backPressCancellable: Boolean = false)
    fun hideFullScreenLoading()
    fun isFullScreenLoadingVisible(): Boolean
}
