/*
 * Reports info-block shows and clicks, keyed by screen and feature string.
 */
package com.selmetec.youla.infoblock.api

interface InfoBlockAnalytics {

    fun show(screen: InfoBlockScreen, feature: String)

    fun click(screen: InfoBlockScreen, feature: String)
}
