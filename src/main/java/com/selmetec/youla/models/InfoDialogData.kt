/*
 * Holds a picture resource id plus an optional title, description, link and link text. The values
 * are fixed at construction and read back through getters that contain no logic.
 */
package com.selmetec.youla.models

class InfoDialogData(private val picResId: Int, private val title: String?, private val description: String?, private val url: String?, private val urlText: String?) {
    fun getDescription(): String? {
        return description
    }

    fun getPicResId(): Int {
        return picResId
    }

    fun getTitle(): String? {
        return title
    }

    fun getUrl(): String? {
        return url
    }

    fun getUrlText(): String? {
        return urlText
    }
}
