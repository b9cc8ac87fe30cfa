package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources

abstract class BaseTexts<T: BaseTexts<T>> {

    /**
     * Only null or "" falls back to stringRes; whitespace-only text is kept.
     */
    fun getPlaceHolder(fieldString: String?, stringRes: String): String {
        return if (fieldString.isNullOrEmpty()) stringRes else fieldString
    }

    abstract fun ensurePlaceholders(resources: Resources): T
}
