/*
 * Exception that holds an alert's title, description and button label, given either as string
 * resource ids or as literal text. getTitle and getDescription return non-empty literal text
 * first. Otherwise they resolve the stored resource id through the passed Resources, or return
 * null when no id was set. The id constructor fixes the button to R.string.close.
 */
package com.selmetec.youla.exceptions

import android.content.res.Resources
import android.text.TextUtils
import com.selmetec.youla.core.R

class AlertException : Exception {

    /**
     * -2 marks "no resource id"; the text constructor stores it in both id fields.
     */
    private val defaultResId: Int = -2

    private val titleResId: Int
    private val msgResId: Int

    private val title: String?
    private val description: String?
    val buttonRes: Int

    constructor(titleResId: Int, msgResId: Int) {
        this.titleResId = titleResId
        this.msgResId = msgResId
        title = null
        description = null
        buttonRes = R.string.close
    }

    constructor(title: String, description: String, btnRes: Int) {
        titleResId = defaultResId
        msgResId = defaultResId
        this.title = title
        this.description = description
        buttonRes = btnRes
    }

    fun getTitle(res: Resources): String? {
        if (!TextUtils.isEmpty(title)) return title

        return if (titleResId != defaultResId) res.getString(titleResId) else null
    }

    fun getDescription(res: Resources): String? {
        if (!TextUtils.isEmpty(description)) return description

        return if (msgResId != defaultResId) res.getString(msgResId) else null
    }
}
