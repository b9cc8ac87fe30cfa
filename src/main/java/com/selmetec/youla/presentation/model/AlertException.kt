/*
 * Exception carrying alert text either as string resource ids or as literal title and description
 * strings plus a button resource. The getters return the literal text when it is non-empty, fall
 * back to the resource when its id is set, and return null otherwise.
 */
package com.selmetec.youla.presentation.model

import android.content.res.Resources
import android.text.TextUtils
import androidx.annotation.StringRes
import com.selmetec.youla.core.R

class AlertException : Exception {

	/**
	 * Sentinel for an unset resource id; the string constructor assigns it to both titleResId and
	 * messageResId.
	 */
	private val noResId = -2
	@StringRes
    private val titleResId: Int
	@StringRes
	private val messageResId: Int
    private val title: String?
    private val description: String?
	@StringRes
	private val buttonResId: Int
	
	/**
	 * Resource form; the button always falls back to R.string.close_.
	 */
	constructor(@StringRes titleResId: Int, @StringRes msgResId: Int) : super() {
	    this.titleResId = titleResId
	    messageResId = msgResId
	    this.title = null
	    description = null
	    buttonResId = R.string.close_
	}

    constructor(title: String, description: String, @StringRes btnRes: Int) : super() {
        titleResId = noResId
        messageResId = noResId
        this.title = title
        this.description = description
        buttonResId = btnRes
    }

	@StringRes
	fun getButtonRes() = buttonResId
	
	/**
	 * Example: with the string form and an empty description, messageResId is noResId, so the
	 * result is null.
	 */
	fun getDescription(res: Resources): String? {
	    if (!TextUtils.isEmpty(description)) {
	        return description
	    }
	
	    return if (messageResId != noResId) {
	        res.getString(messageResId)
	    } else null
	}
	
	fun getTitle(res: Resources): String? {
	    if (!TextUtils.isEmpty(title)) {
	        return title
	    }
	
	    return if (titleResId != noResId) {
	        res.getString(titleResId)
	    } else null
	}
}
