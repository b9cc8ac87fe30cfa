package com.selmetec.youla.analytics

/**
 * Search clicks on the main screen and on its tab.
 */
interface SearchAnalytics {
    fun clickSearchOnMain()
    fun clickSearchOnTab()
}
