/*
 * Declares the search click events reported from the tab and from main.
 */
package com.selmetec.youla.feed.search_on_main

interface SearchAnalytics {

    fun clickSearchOnTab()

    fun clickSearchOnMain()
}
