/*
 * Contract for opening a link that is given as a string.
 */
package com.selmetec.youla.providers

interface YSupportHelper {
    fun openUrl(link: String)
}
