package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources

abstract class BaseTexts<T: BaseTexts<T>> {

    /**
     * Only null or "" falls back to stringRes; whitespace-only text is kept.
     */
    fun getPlaceHolder(fieldString: String?, stringRes: String): String {
        return if (fieldString.isNullOrEmpty()) stringRes else fieldString
    }

    /** Receiver form of getPlaceHolder, as the subclasses call it on each field. */
    @JvmName("placeHolderOf")
    protected fun String?.getPlaceHolder(stringRes: String): String = getPlaceHolder(this, stringRes)

    abstract fun ensurePlaceholders(resources: Resources): T
}
