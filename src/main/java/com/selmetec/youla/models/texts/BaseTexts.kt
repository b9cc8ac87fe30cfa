package com.selmetec.youla.models.texts

import com.selmetec.youla.utils.ResourceProvider

abstract class BaseTexts <T: BaseTexts<T>>{
    /**
     * Null or empty falls back to stringRes; whitespace-only text is kept as is.
     */
    fun getPlaceHolder(fieldString: String?, stringRes: String) : String {
        return if (fieldString.isNullOrEmpty()) stringRes else fieldString
    }

    /** Receiver form of getPlaceHolder, as the subclasses call it on each field. */
    @JvmName("placeHolderOf")
    protected fun String?.getPlaceHolder(stringRes: String): String = getPlaceHolder(this, stringRes)

    abstract fun ensurePlaceholders(resourceProvider: ResourceProvider) : T
}
